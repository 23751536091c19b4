/*
 * A no-argument callback that treats the fragment's account as a BaseActivity and calls its
 * handleError.
 */
package com.telnezo.jp.presentation.screens.browse

import com.telnezo.jp.presentation.screens.BaseActivity

internal class ErrorMessageOkAction(private val fragment: BrowseFragment) : Function0<Unit> {
    override fun invoke() {
        (fragment.account as BaseActivity).handleError()
    }
}
