package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.telnezo.jp.presentation.screens.BaseActivity

internal class WordBankLabelsFragmentContent(private val fragment: WordBankLabelsFragment) :
    (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer?, flags: Int) {
        composer!!
        // Recomposition is skipped only when the masked flags equal 2 and composer.r() returns
        // true.
        if (flags and 0xb == 2 && composer.r()) {
            composer.v()
        } else {
            // The cast throws if the fragment has no activity or its host is not a BaseActivity.
            val cur = fragment.activity as BaseActivity
            fragment.WordBankComponent(cur.getLanguage().getTopBarColor(), composer, 64)
        }
    }
}
