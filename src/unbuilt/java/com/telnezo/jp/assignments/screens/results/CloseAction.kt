/*
 * Click callback that calls close on the fragment's view model.
 */
package com.telnezo.jp.assignments.screens.results

private class CloseAction(
    private val fragment: ResultsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.close()
    }
}
