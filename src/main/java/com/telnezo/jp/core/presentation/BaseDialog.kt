/*
 * Base for layout-backed dialog fragments that size their window as a share of the display and
 * color the status bar from the language. setSize only stores proportions, and onResume reads them
 * on each resume to lay out the window, so sizes set after the dialog resumes wait for the next
 * resume. A proportion of 1 means match parent, -1 means wrap content, and any other value is a
 * fraction of the display width or height. With the ratio flag set, height is instead a fraction
 * of the computed width. When the fragment is not shown as a dialog, dismiss falls back to back
 * navigation.
 */
package com.telnezo.jp.core.presentation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.utils.expansions.getHeightDisplay
import com.telnezo.jp.utils.expansions.getWidthDisplay

abstract class BaseDialog(@LayoutRes val layoutId: Int) : DialogFragment() {

    companion object {
        /**
         * Pass this as a proportion to setSize to request wrap-content sizing; it matches the -1f
         * branch in onResume.
         */
        const val WRAP_CONTENT = -1.0f
    }

    val language: Language by lazy {
        CoreApplication.instance.coreComponent.language
    }

    val preferences: Preferences by lazy {
        CoreApplication.instance.coreComponent.preferences
    }

    private var widthProportion = 0.8f
    private var heightProportion = 0.8f
    private var isDimensionRatio = false

    private fun darkenStatusBar() {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = language.topBarColor
    }

    override fun dismiss() {
        // Embedded use has no dialog window to dismiss, so the activity's back press is triggered
        // instead.
        if (showsDialog) {
            super.dismiss()
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onResume() {
        super.onResume()
        // keep the screen on while the dialog is shown, if the user asked for it
        if (preferences.shouldKeepScreenOn()) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // The screen-on flag is applied first, and sizing is skipped when there is no dialog or it
        // is embedded.
        if (dialog == null) return
        if (!showsDialog) return

        val window = dialog?.window

        // resize window
        val width = requireActivity().getWidthDisplay()
        val height = requireActivity().getHeightDisplay()
        val mWidth = when (widthProportion) {
            1f -> LayoutParams.MATCH_PARENT
            -1f -> LayoutParams.WRAP_CONTENT
            else -> {
                (width * widthProportion).toInt()
            }
        }
        // Example: with a display width of 1000, widthProportion 0.8, heightProportion 0.5 and the
        // ratio flag set, the window is 800 wide and 400 high.
        val mHeight = if (isDimensionRatio) {
            (mWidth * heightProportion).toInt()
        } else {
            when (heightProportion) {
                1f -> LayoutParams.MATCH_PARENT
                -1f -> LayoutParams.WRAP_CONTENT
                else -> {
                    (height * heightProportion).toInt()
                }
            }
        }
        window?.setLayout(mWidth, mHeight)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onStart() {
        super.onStart()
        darkenStatusBar()
    }

    fun setSize(widthProportion: Float, heightProportion: Float, isDimensionRatio: Boolean = false) {
        this.widthProportion = widthProportion
        this.heightProportion = heightProportion
        this.isDimensionRatio = isDimensionRatio
    }

    /**
     * Reapplies the stored proportions with the ratio flag cleared; subclasses may override.
     */
    open fun setupActualSize() {
        setSize(widthProportion, heightProportion, false)
    }
}
