/*
 * Acts on one word's choice between labelling it and adding it to the word bank. Both routes can
 * end in the label dialog, which reads the shared selectedWords state: the label route opens it at
 * once, and the bank route offers it through the snackbar's action.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.R
import kotlinx.coroutines.CoroutineScope

internal class AddWordToBankOrLabelAction(
    private val showDialog: MutableState<VocabularyPopupType>,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val word: VocabularyWord,
    private val fragment: VocabularyFragment,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : Function1<Boolean, Unit> {
    override fun invoke(addToLabel: Boolean) {
        if (addToLabel) {
            showDialog.value = VocabularyPopupType.MODE_LABEL
            selectedWords.value = listOf(word)
        } else {
            // The word's nested word must be non-null here, or the !! throws. Its id is sent as a
            // one-element list.
            fragment.viewModel.addWordsToWordBank(listOf(word.word!!.vocabularyId))
            // The message gets "1" as its format argument, and the plural action text uses
            // quantity 1, matching the single word added.
            VocabularyComponentSnackbars.showSnackbar(
                fragment = fragment,
                snackScope = snackScope,
                scaffoldState = scaffoldState,
                message = fragment.resources.getString(
                    R.string.vocabulary_word_bank_button_decline_label,
                    "1"
                ),
                actionText = fragment.resources.getQuantityString(
                    R.plurals.vocabulary_add_label_action,
                    1,
                ),
                duration = SnackbarDuration.Long
            ) {
                // Runs only if the snackbar action is tapped. It sets the same state as the label
                // branch, so the word just banked can then be labelled.
                selectedWords.value = listOf(word)
                showDialog.value = VocabularyPopupType.MODE_LABEL
            }
        }
    }
}
