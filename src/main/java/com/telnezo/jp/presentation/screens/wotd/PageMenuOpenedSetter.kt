/*
 * Callback that WordOfTheDayPage passes to the details view; it stores the menu's open flag in
 * shared Compose state.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableState

class PageMenuOpenedSetter(
    private val isMenuOpenedDelegate: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isOpened: Boolean) {
        isMenuOpenedDelegate.value = isOpened
    }
}
