package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

/**
 * Switches the popup state to MODE_LABEL. Composables reading showDialog recompose. Given a word,
 * it also replaces any earlier selection, so the dialog's result labels this word alone.
 */
internal class ShowLabelDialogAction(
    private val showDialog: MutableState<VocabularyPopupType>,
    private val selectedWords: MutableState<List<VocabularyWord>>? = null,
    private val word: VocabularyWord? = null
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = VocabularyPopupType.MODE_LABEL
        if (selectedWords != null && word != null) selectedWords.value = listOf(word)
    }
}
