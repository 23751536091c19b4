/*
 * Opens the sorting menu by setting the shared sortingMenuOpened to true, so composables reading
 * it recompose.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState

private class OpenSortingMenuAction(
    private val sortingMenuOpened: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        sortingMenuOpened.value = true
    }
}
