/*
 * Builds standalone slide views from a list of SliderItem. initSliderFactory must run first to
 * store the context and the list; until then sizeOfArray, createItem and upgradeItem throw on the
 * null list. createItem and upgradeItem each inflate a fresh binding, fill it from the item at the
 * given index and return its root. createItem sets only the body text, while upgradeItem also
 * fills and colours the title and can reveal the extra text.
 */
package com.telnezo.jp.presentation.views.slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telnezo.jp.R
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.utils.expansions.color
import com.obvefen.obvefen101.databinding.SliderItemBinding
import com.obvefen.obvefen101.databinding.UpgradeSliderItemBinding

class SliderItemFactory(private val fontsManager: FontsManager) {
    private var context: Context? = null
    private var arrayOfSliderItem: List<SliderItem>? = null

    /**
     * The index must lie in 0 until sizeOfArray, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    private fun getTextForItem(number: Int): CharSequence {
        return arrayOfSliderItem!![number].text
    }

    private fun getTitleForItem(number: Int): String? {
        return arrayOfSliderItem!![number].titleText
    }

    internal fun createItem(number: Int): View {
        val binding = SliderItemBinding.inflate(LayoutInflater.from(context))
        binding.text.text = getTextForItem(number)
        binding.text.typeface = fontsManager.helveticaLt
        return binding.root
    }

    internal val sizeOfArray: Int
        get() = arrayOfSliderItem!!.size

    fun initSliderFactory(context: Context, arrayOfSliderItems: List<SliderItem>) {
        this.context = context
        this.arrayOfSliderItem = arrayOfSliderItems
    }

    internal fun upgradeItem(number: Int): LinearLayout {
        val binding = UpgradeSliderItemBinding.inflate(LayoutInflater.from(context))

        binding.text.text = getTextForItem(number)
        binding.text.typeface = fontsManager.helveticaLt

        binding.title.text = getTitleForItem(number)
        binding.title.setTextColor(binding.text.context.color(R.color.primary_text_color))
        binding.title.visibility = View.VISIBLE

        // This only ever shows extraText; when the flag is false, the layout's own default
        // visibility is kept.
        if (arrayOfSliderItem!![number].isWebSiteOnlyText) binding.extraText.visibility = View.VISIBLE

        // The cast throws ClassCastException if the upgrade layout's root is not a LinearLayout.
        return binding.root as LinearLayout
    }
}
