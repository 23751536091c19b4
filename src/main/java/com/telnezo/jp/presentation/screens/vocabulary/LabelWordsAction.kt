/*
 * Receives the label dialog's result and always closes the popup. Only when chapter ids are given
 * and words are selected does it label the selected words through the view model and swap any
 * current snackbar for a count message.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.R
import kotlinx.coroutines.CoroutineScope

internal class LabelWordsAction(
    private val showDialog: MutableState<VocabularyPopupType>,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val fragment: VocabularyFragment,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : Function2<List<Int>?, List<Int>?, Unit> {
    override fun invoke(chapterIds: List<Int>?, vocabularyIds: List<Int>?) {
        showDialog.value = VocabularyPopupType.MODE_NONE
        // A null or empty chapterIds, or an empty selection, skips both labelling and the
        // snackbar. vocabularyIds may still be null when passed on.
        if (!chapterIds.isNullOrEmpty() && selectedWords.value.isNotEmpty()) {
            fragment.viewModel.labelWords(selectedWords.value, chapterIds, vocabularyIds)
            // Dismisses the current snackbar before the new message is shown.
            VocabularyComponentSnackbars.hideSnackbar(snackScope, scaffoldState)
            // The size is passed twice: once to choose the plural form and once as the format
            // argument. For example, 3 selected words pick the plural text showing 3.
            VocabularyComponentSnackbars.showSnackbar(
                fragment = fragment,
                snackScope = snackScope,
                scaffoldState = scaffoldState,
                message = fragment.resources.getQuantityString(
                    R.plurals.vocabulary_labeled_message,
                    selectedWords.value.size,
                    selectedWords.value.size
                ),
                actionText = fragment.resources.getString(R.string.ok),
                duration = SnackbarDuration.Long
            )
        }
    }
}
