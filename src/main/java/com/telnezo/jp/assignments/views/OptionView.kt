/*
 * Shows one answer option as HTML text, with a background, text colour and indicator image chosen
 * by its Status. Setting text or status reruns init, which rebuilds the whole look from both
 * values, so the two can be set in any order. Kotlin runs the property initializers before the
 * constructor bodies, so the first init sees an empty text and NONE.
 */
package com.telnezo.jp.assignments.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.databinding.OptionViewBinding
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.setHTML

class OptionView : FrameLayout {

    /// region DI
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }
    /// endregion

    /// region vars
    enum class Status { NONE, SELECTED, CORRECT, INCORRECT }

    var text: String = ""
        set(value) {
            field = value
            // Each assignment reapplies everything, including the click forwarding.
            init()
        }

    var status = Status.NONE
        set(value) {
            field = value
            init()
        }


    private val binder by lazy { OptionViewBinding.inflate(LayoutInflater.from(context), this, true) }
    /// endregion

    /// region setup
    fun init() {
        binder.text.setHTML(text)
        // Sends taps on the text to the option's own performClick, so a listener set on the
        // OptionView also fires when the text is tapped.
        binder.text.setOnClickListener { performClick() }

        // NONE and SELECTED clear the indicator with a transparent colour, while CORRECT and
        // INCORRECT show a mark; every state except NONE uses the inversed text colour.
        when (this.status) {
            Status.NONE -> {
                binder.root.setBackgroundResource(R.drawable.option_background)
                binder.text.setTextColor(context.color(R.color.option_text_color))
                binder.indicator.setImageResource(android.R.color.transparent)
            }
            Status.SELECTED -> {
                binder.root.setBackgroundResource(R.drawable.option_selected_background)
                binder.text.setTextColor(context.color(R.color.inversed_text_color))
                binder.indicator.setImageResource(android.R.color.transparent)
            }
            Status.CORRECT -> {
                binder.root.setBackgroundResource(R.drawable.option_correct_background)
                binder.text.setTextColor(context.color(R.color.inversed_text_color))
                binder.indicator.setImageResource(R.drawable.correct)
            }
            Status.INCORRECT -> {
                binder.root.setBackgroundResource(R.drawable.option_incorrect_background)
                binder.text.setTextColor(context.color(R.color.inversed_text_color))
                binder.indicator.setImageResource(R.drawable.incorrect)
            }
        }


    }
    /// endregion

}
