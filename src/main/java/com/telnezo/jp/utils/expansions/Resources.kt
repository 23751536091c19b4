/*
 * Fetches a drawable by resource id without applying any theme.
 */
package com.telnezo.jp.utils.expansions

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

fun Resources.drawable(@DrawableRes id: Int): Drawable? = getDrawable(id, null)
