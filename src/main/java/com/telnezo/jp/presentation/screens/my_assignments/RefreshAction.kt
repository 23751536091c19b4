/*
 * A no-argument action that asks the fragment's view model to refresh.
 */
package com.telnezo.jp.presentation.screens.my_assignments

internal class RefreshAction(private val fragment: MyAssignmentsFragment) :
    () -> Unit {
    override fun invoke() =
        fragment.viewModel.refresh()
}
