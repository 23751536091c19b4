/*
 * Callable that closes the sorting menu by setting the shared Compose flag it holds to false.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState

class CloseSortingMenuAction(private val sortingMenuOpened: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        sortingMenuOpened.value = false
    }
}
