/*
 * Deletes one word by its dictionaryId through the fragment's view model and confirms it with a
 * long snackbar. The count 1 is used both as the plural quantity and as the format argument.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.R
import kotlinx.coroutines.CoroutineScope

internal class DeleteSingleWordAction(
    private val fragment: VocabularyFragment,
    private val word: VocabularyWord,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {

    override fun invoke() {
        // word.word must be non-null; a null throws a NullPointerException before anything is
        // deleted or shown.
        fragment.viewModel.deleteWords(
            listOf(word.word!!.dictionaryId)
        )
        VocabularyComponentSnackbars.showSnackbar(
            fragment,
            snackScope,
            scaffoldState,
            message = fragment.resources.getQuantityString(R.plurals.delete_vocab_word_success, 1, 1),
            actionText = fragment.resources.getString(R.string.copy_dialog_deleted),
            duration = SnackbarDuration.Long
        )
    }
}
