/*
 * Sets a TextView's typeface from a string key given in the data-binding attribute setFont. Each
 * recognised key selects one typeface property of the injected FontsManager.
 */
package com.telnezo.jp.presentation.binders.font

import android.databinding.BindingAdapter
import android.widget.TextView

import com.telnezo.jp.domain.services.fonts.FontsManager

class FontBindingAdapter(private val fontsManager: FontsManager) {

    /**
     * Data binding calls this for each view whose layout sets the setFont attribute.
     */
    @BindingAdapter(value = ["setFont"])
    fun bindFont(view: TextView, value: String?) {
        // A null or unrecognised key matches no branch, so the view keeps the typeface it already
        // had.
        when(value) {
            "sfNsDisplayRegular" -> view.typeface = fontsManager.monoTypeface
            "museoSans100" -> view.typeface = fontsManager.iconTypeface
            "museoSans300" -> view.typeface = fontsManager.lightTypeface
            "museoSans500" -> view.typeface = fontsManager.regularTypeface
            "museoSans700" -> view.typeface = fontsManager.blackTypeface
            "museoSansRounded300" -> view.typeface = fontsManager.boldTypeface
            "museoSansRounded500" -> view.typeface = fontsManager.mediumTypeface
            "museoSansRounded700" -> view.typeface = fontsManager.extraBoldTypeface
            "helveticaLtBold" -> view.typeface = fontsManager.thinTypeface
            "helveticaLt" -> view.typeface = fontsManager.italicTypeface
            "helveticaNowRegular" -> view.typeface = fontsManager.semiBoldTypeface
        }
    }
}
