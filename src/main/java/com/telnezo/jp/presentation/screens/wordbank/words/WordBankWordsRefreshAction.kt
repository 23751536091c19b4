/*
 * Clears the shared refreshing flag when invoked, ending the refreshing state that the refresh
 * handler set.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState

internal class WordBankWordsRefreshAction(
    private val isRefreshing: MutableState<Boolean>
) : Function0<Unit> {
  public override fun invoke() {
    isRefreshing.value = false
  }
}
