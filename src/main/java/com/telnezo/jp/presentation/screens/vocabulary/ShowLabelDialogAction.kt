package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

private class ShowLabelDialogAction(
    private val showDialog: MutableState<VocabularyPopupType>,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val word: VocabularyWord
) : Function0<Unit> {
    override fun invoke() {
        // Replaces any earlier selection, so the dialog's result labels this word alone.
        showDialog.value = VocabularyPopupType.MODE_LABEL
        selectedWords.value = listOf(word)
    }
}
