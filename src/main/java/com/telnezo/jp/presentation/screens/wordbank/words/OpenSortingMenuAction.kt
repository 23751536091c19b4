/*
 * Callable that opens the sorting menu by setting the shared Compose flag it holds to true. It is
 * the counterpart of CloseSortingMenuAction.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState

class OpenSortingMenuAction(private val sortingMenuOpened: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        sortingMenuOpened.value = true
    }
}
