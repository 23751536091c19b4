/*
 * A frame holding an inflated button and icon that acts as the next-question control. Its click
 * listener goes to the inner button, and setupForNextQuestion switches the label and icon between
 * the next and finish states.
 */
package com.telnezo.jp.assignments.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.databinding.NextQuestionBtnBinding

class NextQuestionButton : FrameLayout {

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

    /// region variables
    private val binder by lazy { NextQuestionBtnBinding.inflate(LayoutInflater.from(context), this, true) }
    /// endregion

    /// region setup
    private fun init() {
        // Reading binder here forces the lazy inflation during construction.
        ViewCompat.setElevation(binder.icon, 20f)
    }
    /// endregion

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks register only on the inner button, not on the frame itself.
        binder.button.setOnClickListener(l)
    }

    fun setupForNextQuestion(isLastQuestion: Boolean) {
        val text = resources.getText(
            when (isLastQuestion) {
                true -> R.string.finish
                false -> R.string.next
            }
        )
        binder.button.text = text
        binder.icon.contentDescription = text

        // On the last question the icon is removed from the layout, which leaves the finish label
        // alone.
        binder.icon.visibility = when (isLastQuestion) {
            true -> GONE
            false -> VISIBLE
        }
    }

}
