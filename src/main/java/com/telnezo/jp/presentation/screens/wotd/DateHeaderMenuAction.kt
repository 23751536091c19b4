/*
 * Closes the menu by passing false to the state callback, then runs the date-header press
 * callback.
 */
package com.telnezo.jp.presentation.screens.wotd

import kotlin.jvm.functions.Function0

private class DateHeaderMenuAction(
    private val onMenuStateChanged: (Boolean) -> Unit,
    private val onDateHeaderPress: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onMenuStateChanged(false)
        onDateHeaderPress()
    }

}
