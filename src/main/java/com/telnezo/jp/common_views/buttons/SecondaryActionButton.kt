/*
 * Button whose every constructor applies the secondary action drawable, a text colour taken from a
 * colour resource, 17sp text and no forced capitals.
 */
package com.telnezo.jp.common_views.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.telnezo.jp.common_views.R
import com.telnezo.jp.utils.expansions.color

class SecondaryActionButton: AppCompatButton {
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    private fun init() {
        setBackgroundResource(R.drawable.secondary_action_button)
        // The colour comes from a resource and is resolved with this view's context rather than
        // being a fixed value.
        setTextColor(color(context, R.color.secondary_button_text))
        textSize = 17f
        isAllCaps = false
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        init()
    }

    /**
     * Null attributes, so only the styling in init applies.
     */
    constructor(context: Context): super(context, null) {
        init()
    }
}
