/*
 * Click callback with the same effect as ViewResultsAction: it calls goToViewResults on the view
 * model.
 */
package com.telnezo.jp.assignments.screens.results

private class ViewResultsFromScoresAction(
    private val fragment: ResultsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.goToViewResults()
    }
}
