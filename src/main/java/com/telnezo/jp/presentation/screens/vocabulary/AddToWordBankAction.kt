/*
 * Adds the selected words that are not yet in the word bank through the fragment's view model. It
 * then shows a long snackbar whose action restores the selection as it stood when this ran. The
 * selection is read from the isSelected flags in wordList, not from selectedWords, and that
 * filtered list becomes what the undo puts back.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.R
import kotlinx.coroutines.CoroutineScope

internal class AddToWordBankAction(
    private val wordList: List<VocabularyWord>,
    private val fragment: VocabularyFragment,
    private val selectedCount: Int,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val showDialog: MutableState<VocabularyPopupType>,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {

    override fun invoke() {
        val selectedWordsIn = wordList.filter {
            it.isSelected
        }
        // Only words with no wordBankData are sent, and words whose word or vocabularyId is null
        // are dropped; for example, three selected words with one already banked yields at most
        // two ids.
        fragment.viewModel.addWordsToWordBank(
            selectedWordsIn.filter { it.wordBankData == null }.mapNotNull { it.word?.vocabularyId }
        )
        VocabularyComponentSnackbars.showSnackbar(
            fragment = fragment,
            snackScope = snackScope,
            scaffoldState = scaffoldState,
            message = fragment.resources.getString(R.string.added_x_words_wsl, selectedCount.toString()),
            actionText = fragment.resources.getQuantityString(R.plurals.undo, selectedCount),
            duration = SnackbarDuration.Long,
            action = RestoreFullSelectionAction(
                selectedWords = selectedWords,
                fullSelection = selectedWordsIn,
                showDialog = showDialog
            )
        )
    }
}
