/*
 * Wraps the word bank words screen content as a composable lambda that renders the observed screen
 * state using the host activity's language top bar color.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telnezo.jp.presentation.screens.BaseActivity

internal class WordBankWordsContentLambda(
    private val fragment: WordBankWordsFragment,
    private val state: State<WBWordsScreenState?>
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    val activity = fragment.requireActivity()
    // requireActivity throws if the fragment is not attached, and the cast throws
    // ClassCastException if the host activity is not a BaseActivity.
    fragment.WordBankWordsContent(state, (activity as BaseActivity).language.topBarColor)
  }
}
