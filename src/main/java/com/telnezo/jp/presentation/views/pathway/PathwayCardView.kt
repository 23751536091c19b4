/*
 * Shows a pathway level image. The caller passes an optional icon URI and a level string. The card
 * then either shows that level's placeholder drawable directly, or loads the URI through the
 * application-wide Picasso instance with the same placeholder shown until the load finishes.
 */
package com.telnezo.jp.presentation.views.pathway

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.services.level.UserLevel
import com.obvefen.obvefen101.databinding.PathwayCardImageBinding

open class PathwayCardView : FrameLayout {

    /**
     * Inflated and attached to this view on first access, not in the constructors. In the shown
     * code that first access is a read of image or levelNum.
     */
    private val binder by lazy {
        PathwayCardImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val picasso by lazy {
        InnovativeApplication.instance.component.picasso
    }

    private val image: ImageView
        get() = binder.content.image

    private val levelNum: TextView
        get() = binder.content.levelNum

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * An empty string is handled like null: the level placeholder is set and no load starts.
     * Otherwise fit() scales the loaded image to the ImageView's measured size.
     */
    fun setData(iconUri: String? = null, level: String) {
        if (iconUri.isNullOrEmpty()) {
            image.setImageResource(UserLevel.getLevelPlaceholder(level))
            return
        }
        picasso.load(iconUri)
            .placeholder(UserLevel.getLevelPlaceholder(level))
            .fit()
            .into(image)
    }
}
