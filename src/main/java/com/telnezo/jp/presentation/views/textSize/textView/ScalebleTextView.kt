/*
 * A text view whose size is its initial size times the user's text scale preference, reapplied
 * when update is called.
 */
package com.telnezo.jp.presentation.views.textSize.textView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.utils.expansions.pxToSp

class ScalebleTextView : AppCompatTextView {
    private var initTextSize: Float? = null

    private val preferences: Preferences by lazy { InnovativeApplication.instance.component.preferences }

    constructor(context: Context) : super(context){
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }



    private fun initialize(){
        // textSize is in pixels and the textSize setter takes sp, so the base is kept in sp; e.g.
        // 16sp with scale 1.25 becomes 20sp.
        initTextSize = context.pxToSp(textSize)
        setCurrentScale()
    }

    private fun setCurrentScale(){
        val textScale = preferences.textScale
        textSize = initTextSize!! * textScale
    }

    /**
     * Call this after the scale preference changes. Scaling always starts from the initial size,
     * so repeated calls do not compound.
     */
    fun update(){
        setCurrentScale()
    }
}
