/*
 * Click callback with the same effect as RetakeAction: it calls goToRetake on the view model.
 */
package com.telnezo.jp.assignments.screens.results

private class RetakeFromScoresAction(
    private val fragment: ResultsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.goToRetake()
    }
}
