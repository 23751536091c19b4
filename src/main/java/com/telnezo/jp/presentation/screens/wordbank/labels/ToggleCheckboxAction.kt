/*
 * Sends the opposite of the checkbox state captured at construction, so a captured true sends
 * false.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

internal class ToggleCheckboxAction(
    private val onCheckboxStateChange: (Boolean) -> Unit,
    private val checkboxSelected: Boolean
) : Function0<Unit> {
    override fun invoke() {
        onCheckboxStateChange(!checkboxSelected)
    }
}
