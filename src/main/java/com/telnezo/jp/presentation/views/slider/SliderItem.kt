/*
 * Holds one slide's image resource, body text, optional title and a flag for extra text, and is
 * Serializable.
 */
package com.telnezo.jp.presentation.views.slider

import androidx.annotation.DrawableRes
import java.io.Serializable

data class SliderItem(
    @param:DrawableRes var image: Int,
    var text: CharSequence,
    var titleText: String? = null,
    var isWebSiteOnlyText: Boolean = false
) : Serializable
