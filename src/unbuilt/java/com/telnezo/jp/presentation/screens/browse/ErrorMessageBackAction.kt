/*
 * A no-argument callback that sends a back press to the fragment's activity, if it has one.
 */
package com.telnezo.jp.presentation.screens.browse

internal class ErrorMessageBackAction(private val fragment: BrowseFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
