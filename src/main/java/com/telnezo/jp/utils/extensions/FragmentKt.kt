/*
 * Casts the fragment's host activity to BaseActivity, throwing when detached or of another type.
 */
package com.telnezo.jp.utils.extensions

import androidx.fragment.app.Fragment
import com.telnezo.jp.presentation.screens.BaseActivity

val Fragment.baseActivity get() = activity as BaseActivity
