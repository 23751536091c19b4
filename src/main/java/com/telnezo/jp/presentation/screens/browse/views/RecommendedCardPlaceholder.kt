/*
 * Card view that shows a level placeholder icon while Picasso loads a remote image into it.
 * setData resets the card, sets the placeholder for the level and starts the load. LoadingCallback
 * then either clears the level icon's padding on success or swaps in the level's regular icon on
 * failure.
 */
package com.telnezo.jp.presentation.screens.browse.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.telnezo.jp.domain.services.level.UserLevel
import com.obvefen.obvefen101.databinding.RecommendedPathwayCardImageBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class RecommendedCardPlaceholder : FrameLayout {
    /**
     * The binding is inflated and attached to this layout on first access, which is the first
     * setData call.
     */
    private val binder by lazy {
        RecommendedPathwayCardImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun setLevel(level: String) {
        val icon = UserLevel.getLevelPlaceholder(level)
        binder.level.setImageResource(icon)
    }

    fun setData(url: String?, level: String) {
        // Cancelling first stops an earlier load from landing in this view after it has been
        // reused for another card.
        Picasso.get().cancelRequest(binder.cardImage)
        binder.cardImage.setImageDrawable(null)
        setLevel(level)
        // A null or empty url starts no load, so the card keeps a blank image with the placeholder
        // icon.
        if (!url.isNullOrEmpty()) {
            Picasso.get().load(url)
                .into(binder.cardImage, LoadingCallback(level, binder.level))
        }
    }

    class LoadingCallback(
        private val level: String,
        private val levelView: ImageView
    ) : Callback {
        override fun onSuccess() = levelView.clearImagePadding()
        /**
         * On failure, the placeholder is replaced with the icon that UserLevel.getIconFor gives
         * for the same level string.
         */
        override fun onError(e: Exception?) =
            levelView.setImageResource(UserLevel.getIconFor(level))
    }
}
