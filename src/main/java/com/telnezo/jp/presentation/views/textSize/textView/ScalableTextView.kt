/*
 * A text view whose inflated text size is multiplied by the saved scale preference. The size from
 * inflation is stored once, so update() always scales from that base rather than compounding.
 */
package com.telnezo.jp.presentation.views.textSize.textView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.utils.expansions.pxToSp

class ScalableTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context) : super(context, null) {
        initialize()
    }

    private val preferences by lazy {
        InnovativeApplication.instance.component.preferences
    }

    private var initTextSize: Float? = null

    private fun initialize() {
        // Stored in sp because the textSize setter takes sp. For example, a base of 14 with scale
        // 1.5 gives 21, and a later scale of 1 restores 14.
        initTextSize = context.pxToSp(textSize)
        setCurrentScale()
    }

    private fun setCurrentScale() {
        val scale = preferences.textScale
        textSize = initTextSize!! * scale
    }

    fun update() {
        setCurrentScale()
    }

}
