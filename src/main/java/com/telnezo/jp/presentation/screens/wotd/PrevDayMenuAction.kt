package com.telnezo.jp.presentation.screens.wotd

import kotlin.jvm.functions.Function0

private class PrevDayMenuAction(
    private val onMenuStateChanged: (Boolean) -> Unit,
    private val onPrevDayPress: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // The menu is closed first, then the previous-day handler runs.
        onMenuStateChanged(false)
        onPrevDayPress()
    }
}
