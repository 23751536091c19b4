/*
 * Defines a base dialog fragment that fills in a shared toolbar layout and sizes the dialog by
 * device class and orientation. Subclasses call initToolbar with an inflated toolbar view; its
 * back button closes only this dialog, while its close button asks the hosting BaseActivity to
 * close all dialog fragments. The style is set in onCreate, and setupActualSize runs before the
 * base dialog is built.
 */
package com.telnezo.jp.presentation.screens.myTeacher

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.telnezo.jp.R
import com.telnezo.jp.core.presentation.ClosableDialog
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.utils.expansions.dpToPx
import com.telnezo.jp.utils.expansions.isPortrait
import com.telnezo.jp.utils.extensions.isTablet

abstract class MtDialogFragment(@LayoutRes layoutId:Int): ClosableDialog(layoutId) {

    /**
     * Preconditions: viewToolbar must contain the views title, back and close (requireViewById
     * throws otherwise), and title's parent must be a RelativeLayout for the layoutParams cast.
     * Back and close stay in their layout's default visibility unless their flags are true.
     */
    open fun initToolbar(title: String, viewToolbar: View, backVisible: Boolean, closeVisible: Boolean, isCenterTitle:Boolean = false, backgroundColor :Int = language.topBarColor) {
        val titleView = viewToolbar.requireViewById<TextView>(R.id.title)
        if (isCenterTitle) {
            titleView.gravity = Gravity.CENTER
        }

        if (backVisible) {
            viewToolbar.requireViewById<ImageView>(R.id.back).apply {
                visibility = View.VISIBLE
                setOnClickListener{  onBackClick(it) }
            }
            (titleView.layoutParams as RelativeLayout.LayoutParams).apply { leftMargin = context?.let { dpToPx(it, 12) } ?: 0 }
        }
        if (closeVisible) {
            viewToolbar.requireViewById<ImageView>(R.id.close).apply {
                visibility = View.VISIBLE
                setOnClickListener{  onCloseAllClick(it) }
            }
        }
        titleView.text = title
        viewToolbar.setBackgroundColor(backgroundColor)
    }

    private fun onCloseAllClick(it: View?) {
        (activity as BaseActivity).closeDialogFragments()
    }

    private fun onBackClick(view: View?) {
        close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set here because setStyle only takes effect if called before the dialog is
        // created in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppFragmentStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setupActualSize()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun setupActualSize() {
        // Returns early with no size set if the fragment is detached, since requireActivity would
        // throw.
        if (this.activity == null) return
        if (requireActivity().isTablet()) {
            if (requireActivity().isPortrait()) {
                // A tablet gets 0.65 and 0.58 in portrait and 0.48 and 0.72 in landscape; every
                // other device gets 0.9 and 0.85 in either orientation.
                setSize(0.65F, 0.58F)
            } else {
                setSize(0.48F, 0.72F)
            }
        } else {
            setSize(0.9F, 0.85F)
        }
    }
}
