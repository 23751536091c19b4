/*
 * Fills a toolbar layout found inside a given view with the title text, typeface, background
 * color, and which icon image views show, with what image and click listener. The icon variants
 * first run initToolbarWithoutIcons, which hides the left icon, and then show the icons they need.
 * Defaults come from the injected language's top bar color and a font from the fonts manager.
 */
package com.telnezo.jp.presentation.views.toolbar

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.telnezo.jp.R
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.core.domain.models.Language

class ToolbarConstructor(
    private val language: Language,
    private val fontsManager: FontsManagerImpl
) {

    fun initLeftIconToolbar(
        title: String,
        font: Typeface = fontsManager.museoSans300,
        viewToolbar: View,
        @DrawableRes leftIconId: Int = R.drawable.back_white,
        onClickLeftIcon: View.OnClickListener? = null,
        backgroundColor: Int = language.topBarColor
    ) {
        // This runs first because it hides the left icon, which the next call then makes visible
        // again.
        initToolbarWithoutIcons(title, font, viewToolbar, backgroundColor)
        initOneIconToolbar(viewToolbar, R.id.imageView_leftIcon, leftIconId, onClickLeftIcon)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initOneIconToolbar(
        viewToolbar: View,
        @IdRes viewId: Int,
        @DrawableRes iconId: Int,
        onClickListener: View.OnClickListener?
    ) {
        // The !! throws if the layout has no image view with this id.
        viewToolbar.findViewById<ImageView>(viewId)!!.apply {
            visibility = View.VISIBLE
            setImageResource(iconId)
            // Passing null removes a listener set by an earlier call on the same toolbar.
            setOnClickListener(onClickListener)
        }
    }

    /**
     * Unlike the left-icon variant, rightIconId has no default and must be given.
     */
    fun initRightIconToolbar(
        title: String,
        font: Typeface = fontsManager.museoSans300,
        viewToolbar: View,
        @DrawableRes rightIconId: Int,
        onClickIcon: View.OnClickListener? = null,
        backgroundColor: Int = language.topBarColor
    ) {
        initToolbarWithoutIcons(title, font, viewToolbar, backgroundColor)
        initOneIconToolbar(viewToolbar, R.id.imageView_rightIcon, rightIconId, onClickIcon)
    }

    fun initToolbarWithoutIcons(
        title: String,
        font: Typeface = fontsManager.museoSans300,
        viewToolbar: View,
        backgroundColor: Int = language.topBarColor
    ) {
        // Both lookups throw if the layout lacks these ids.
        val textView_title = viewToolbar.findViewById<TextView>(R.id.textView_title)!!
        // Only the left icon is hidden, so a right icon shown by an earlier call stays visible.
        viewToolbar.findViewById<ImageView>(R.id.imageView_leftIcon)!!.visibility = View.GONE
        textView_title.text = title
        textView_title.typeface = font
        viewToolbar.setBackgroundColor(backgroundColor)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun initTwoIconsToolbar(
        title: String,
        font: Typeface = fontsManager.museoSans300,
        viewToolbar: View,
        @DrawableRes leftIconId: Int = R.drawable.back_white,
        onClickLeftIcon: View.OnClickListener? = null,
        backgroundColor: Int = language.topBarColor,
        @DrawableRes rightIconId: Int = R.drawable.ic_sizetext,
        onClickRightIcon: View.OnClickListener? = null
    ) {
        // This sets the title, color and left icon. The right icon is then filled in the same way
        // initOneIconToolbar does it.
        initLeftIconToolbar(title, font, viewToolbar, leftIconId, onClickLeftIcon, backgroundColor)
        viewToolbar.findViewById<ImageView>(R.id.imageView_rightIcon)!!.apply {
            visibility = View.VISIBLE
            setImageResource(rightIconId)
            setOnClickListener(onClickRightIcon)
        }
    }

}
