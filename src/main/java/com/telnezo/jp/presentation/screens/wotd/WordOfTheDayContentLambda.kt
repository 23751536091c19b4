/*
 * A composable function object that renders the fragment's word-of-the-day content from the given
 * state. The content is drawn with the top-bar color of the hosting activity's language.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telnezo.jp.presentation.screens.BaseActivity

private class WordOfTheDayContentLambda(
    private val fragment: WordOfTheDayFragment,
    private val state: State<WordOfTheDayScreenState>,
) {
    @Composable
    operator fun invoke() {
        val wordOfTheDayFragment = fragment
        // requireActivity throws if the fragment is not attached, and the cast fails if the host
        // is not a BaseActivity.
        val baseActivity = wordOfTheDayFragment.requireActivity() as BaseActivity
        wordOfTheDayFragment.WordOfTheDayContent(
            state,
            baseActivity.language.topBarColor,
        )
    }
}
