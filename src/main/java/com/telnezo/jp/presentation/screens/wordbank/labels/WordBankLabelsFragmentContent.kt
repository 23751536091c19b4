/*
 * Supplies the fragment's Compose content: it casts the hosting activity to BaseActivity and
 * passes that activity's language topBarColor into WordBankComponent.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.runtime.Composable

import com.telnezo.jp.presentation.screens.BaseActivity

internal class WordBankLabelsFragmentContent(private val fragment: WordBankLabelsFragment) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val cur = fragment.activity as BaseActivity
        fragment.WordBankComponent(cur.language.topBarColor)
    }
}
