/*
 * Starts a refresh by first setting the shared flag to true, then asking the fragment to refresh
 * with an action that resets the flag to false when called.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState

internal class WordBankWordsRefreshHandler(
    private val isRefreshing: MutableState<Boolean>,
    private val fragment: WordBankWordsFragment
) : Function0<Unit> {
  public override fun invoke() {
    isRefreshing.value = true
    fragment.refresh(WordBankWordsRefreshAction(isRefreshing))
  }
}
