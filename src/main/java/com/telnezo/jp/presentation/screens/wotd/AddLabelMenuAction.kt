/*
 * Closes the menu by reporting false to the state callback, then runs the add-label callback.
 */
package com.telnezo.jp.presentation.screens.wotd

import kotlin.jvm.functions.Function0

private class AddLabelMenuAction(
    private val onMenuStateChanged: (Boolean) -> Unit,
    private val onAddLabel: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // The menu is closed before the action runs.
        onMenuStateChanged(false)
        onAddLabel()
    }
}
