/*
 * A composable top bar for the word-bank word list. It picks the header from the list kind in the
 * fragment args and from whether detailedWord is -1. The right button deletes the word shown in
 * detail, updates the detail selection, clears the selection and shows a one-word undo snackbar.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

import kotlinx.coroutines.CoroutineScope

import unnamed.VocabularyTopBar

internal class WordBankWordsContentTopBar(
    private val topBarColor: Int,
    private val fragment: WordBankWordsFragment,
    private val label: WBLabelSnapshot,
    private val itemList: List<VocabularyWord>,
    private val detailedWord: State<Int?>,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) {
    @Composable
    operator fun invoke() {
        val detailed = detailedWord.value
        // Null or any value other than -1 uses the spec-based title: 0 gives the label name, 1
        // favorites, 2 worst words, and anything else custom words.
        val s = if (detailed == null || detailed != -1) {
            when (fragment.args.spec) {
                0 -> label.name
                1 -> stringResource(id = R.string.favorites)
                2 -> stringResource(id = R.string.worst_words)
                else -> stringResource(id = R.string.custom_words)
            }
        } else {
            // When the value is -1, only spec 2 with an empty list keeps the worst-words title;
            // every other case shows custom words.
            if (itemList.isEmpty()) {
                if (fragment.args.spec == 2)
                    stringResource(id = R.string.worst_words)
                else stringResource(id = R.string.custom_words)
            } else stringResource(id = R.string.custom_words)
        }
        val detailed1 = detailedWord.value
        VocabularyTopBar(
            backgroundColor = topBarColor,
            header = s,
            context = fragment.activity,
            backArrowVisible = detailed1 == null || detailed1 != -1,
            drawableRes = R.drawable.ic_play,
            onRightClicked = {
                val current = detailedWord.value
                if (current != null && current != -1) {
                    // The check above guarantees the value is neither null nor -1, so the !! below
                    // cannot throw.
                    val wordId = detailedWord.value
                    fragment.wordDetailSelectionState.k(-1)
                    // wordId was read before wordDetailSelectionState was changed, so the deletion
                    // uses the id that was shown at click time.
                    fragment.viewModel.deleteWordById(wordId!!)
                    fragment.viewModel.clearSelection()
                    // The text uses the plural form with count 1, because exactly one word is
                    // deleted here.
                    wordBankWordsContentShowSnackbar(
                        snackScope,
                        scaffoldState,
                        fragment.resources.getQuantityString(R.plurals.words_deleted, 1, 1),
                        fragment.resources.getString(R.string.undo),
                        SnackbarDuration.Long,
                    )
                }
            },
        )
    }
}
