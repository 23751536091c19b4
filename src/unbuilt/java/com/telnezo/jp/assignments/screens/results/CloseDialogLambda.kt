/*
 * Zero-argument callback that closes through the fragment's viewModel.
 */
package com.telnezo.jp.assignments.screens.results

class CloseDialogLambda(private val fragment: ResultsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.close()
    }
}
