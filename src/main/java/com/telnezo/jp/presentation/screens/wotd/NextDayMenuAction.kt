/*
 * Closes the menu by passing false to the state callback, then runs the next-day press callback.
 */
package com.telnezo.jp.presentation.screens.wotd

import kotlin.jvm.functions.Function0

private class NextDayMenuAction(
    private val onMenuStateChanged: (Boolean) -> Unit,
    private val onNextDayPress: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onMenuStateChanged(false)
        onNextDayPress()
    }
}
