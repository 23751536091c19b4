/*
 * Plays the word fixed at construction. It first sets menuOpened to false and then hands that same
 * word to the fragment view model's playWord.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

class PlayWordAction(
    private val menuOpened: MutableState<Boolean>,
    private val fragment: VocabularyFragment,
    private val word: VocabularyWord,
) : () -> Unit {
    override fun invoke() {
        menuOpened.value = false
        fragment.viewModel.playWord(word)
    }
}
