/*
 * Renders one selectable level row: a label and icon taken from a UserLevel, plus a checked or
 * unchecked look. Every constructor and every change to isChecked runs initView, which shows the
 * selection background and text color and fills label and icon only once level has been assigned.
 */
package com.telnezo.jp.presentation.screens.browse.selectLevel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telnezo.jp.R
import com.telnezo.jp.domain.services.level.UserLevel
import com.telnezo.jp.utils.expansions.color
import com.obvefen.obvefen101.databinding.LevelViewBinding

class LevelView : FrameLayout {

    /**
     * Each assignment re-runs initView, so the row is redrawn even when the value does not change.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            initView()
        }

    lateinit var level: UserLevel

    /**
     * The layout is inflated on first access and attached to this FrameLayout, so it is added only
     * once however often initView runs.
     */
    private val binder: LevelViewBinding by lazy {
        LevelViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * This is the only constructor that assigns level before initView, so only it shows the label
     * and icon right away.
     */
    constructor(context: Context, data: UserLevel) : super(context) {
        level = data
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    /**
     * Reads level when it has been assigned; otherwise only the selection state is shown.
     */
    private fun initView() {
        if (::level.isInitialized) {
            binder.label.text = level.name
            showNum()
        }
        showSelectionState()
    }

    private fun showNum() {
        binder.icon.setImageResource(level.getIcon())
    }

    private fun showSelectionState() {
        if (isChecked) {
            binder.layout.background = ContextCompat.getDrawable(context, R.drawable.level_background_selected)
            binder.label.setTextColor(context.color(R.color.white))

        } else {
            binder.layout.background = null
            binder.label.setTextColor(context.color(R.color.primary_text_color))
        }
    }

    fun setTitle(text: String) {
        binder.label.text = text
    }
}
