/*
 * Click callback that calls goToRetake on the fragment's view model.
 */
package com.telnezo.jp.assignments.screens.results

private class RetakeAction(
    private val fragment: ResultsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.goToRetake()
    }
}
