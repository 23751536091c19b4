/*
 * Button whose every constructor applies the orange key action drawable, white 16sp text and no
 * forced capitals.
 */
package com.telnezo.jp.common_views.buttons

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.telnezo.jp.common_views.R

class KeyOrangeActionButton: AppCompatButton {
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    /**
     * Called after super, so these values override any background, text colour or size set in XML.
     */
    private fun init() {
        setBackgroundResource(R.drawable.key_orange_action_button)
        setTextColor(Color.WHITE)
        textSize = 16f
        isAllCaps = false
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        init()
    }

    /**
     * Passes null attributes; init alone supplies the styling.
     */
    constructor(context: Context): super(context, null) {
        init()
    }
}
