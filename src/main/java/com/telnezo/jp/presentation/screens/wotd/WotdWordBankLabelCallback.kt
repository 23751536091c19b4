/*
 * Finishes the label dialog. It always closes the dialog first, so cancelling still dismisses it.
 * Only when labels were chosen and words are selected does it apply them through the view model.
 * It then swaps any visible snackbar for a long one that counts the tagged words and is labelled
 * with an undo action.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import com.telnezo.jp.R
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import kotlinx.coroutines.CoroutineScope

internal class WotdWordBankLabelCallback(
    private val showWBDialog: MutableState<VocabularyPopupType>,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val fragment: WordOfTheDayFragment,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (List<Int>?, List<Int>?) -> Unit {

    override fun invoke(chosenLabels: List<Int>?, oldLabels: List<Int>?) {
        showWBDialog.value = VocabularyPopupType.MODE_NONE
        // A null or empty label list counts as a cancel, leaving the words untouched.
        if (chosenLabels.isNullOrEmpty() || selectedWords.value.isEmpty()) {
            return
        }

        // oldLabels is passed on as it stands, possibly null.
        fragment.viewModel.labelWords(selectedWords.value, chosenLabels, oldLabels)

        WordOfTheDayFragment.hideSnackbar(snackScope, scaffoldState)
        // The selection size is both the plural quantity and the format argument, so one selected
        // word gives the singular form with 1.
        val message = fragment.resources.getQuantityString(
            R.plurals.tagged_x_words,
            selectedWords.value.size,
            selectedWords.value.size
        )
        WordOfTheDayFragment.showSnackbar(
            scope = snackScope,
            scaffoldState = scaffoldState,
            title = message,
            action = fragment.resources.getString(R.string.undo),
            duration = SnackbarDuration.Long
        )
    }
}
