/*
 * Sets the shared refreshing state to true, starts the fragment's refresh, and sets it back to
 * false once that refresh's callback runs.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.runtime.MutableState

internal class RefreshAction(
    private val isRefreshing: MutableState<Boolean>,
    private val fragment: WordBankLabelsFragment
) : Function0<Unit> {
    override fun invoke() {
        isRefreshing.value = true
        fragment.refresh {
            isRefreshing.value = false
        }
    }
}
