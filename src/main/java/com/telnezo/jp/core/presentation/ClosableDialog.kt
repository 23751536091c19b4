/*
 * Dialog that ignores plain dismiss calls and closes only through close, which sets a one-shot
 * flag on the UI thread before dismissing.
 */
package com.telnezo.jp.core.presentation

import androidx.annotation.LayoutRes

abstract class ClosableDialog(
    @LayoutRes layoutId: Int
) : BaseDialog(layoutId) {

    private var isNeedToClose = false

    fun close() {
        activity?.runOnUiThread {
            isNeedToClose = true
            dismiss()
        }
    }

    override fun dismiss() {
        if (isNeedToClose) {
            super.dismiss()
        }
        isNeedToClose = false
    }
}
