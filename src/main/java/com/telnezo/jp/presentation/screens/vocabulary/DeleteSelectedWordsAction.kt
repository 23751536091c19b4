/*
 * Deletes each word in wordList flagged isSelected through the fragment's view model, keyed by
 * dictionaryId, and then reports the deletion in a long snackbar. No action callback is passed to
 * showSnackbar here.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.R
import kotlinx.coroutines.CoroutineScope

internal class DeleteSelectedWordsAction(
    private val fragment: VocabularyFragment,
    private val wordList: List<VocabularyWord>,
    private val selectedCount: Int,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.deleteWords(
            wordList.filter { it.isSelected }.mapNotNull { it.word?.dictionaryId }
        )
        // selectedCount both picks the plural form and fills the message, so it is expected to
        // equal the number of selected words; words with a null word or dictionaryId are skipped
        // without notice.
        VocabularyComponentSnackbars.showSnackbar(
            fragment,
            snackScope,
            scaffoldState,
            message = fragment.resources.getQuantityString(
                R.plurals.delete_vocab_word_success,
                selectedCount,
                selectedCount
            ),
            actionText = fragment.resources.getString(R.string.copy_dialog_deleted),
            duration = SnackbarDuration.Long
        )
    }
}
