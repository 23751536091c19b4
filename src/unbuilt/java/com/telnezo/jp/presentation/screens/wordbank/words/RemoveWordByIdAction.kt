/*
 * Callable that removes one word by id and shows a long snackbar with an undo label. When
 * args.spec is 0, the word is only detached from this screen's label args.labelId. Any other spec
 * deletes the word outright and shows the delete message instead of the detach one.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import com.telnezo.jp.R
import kotlinx.coroutines.CoroutineScope

class RemoveWordByIdAction(
    private val fragment: WordBankWordsFragment,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        // Only spec 0 takes the unlabel path; for example, spec 1 falls through to deleteWordById
        // below.
        if (fragment.args.spec == 0) {
            fragment.viewModel.unlabelWordById(
                id,
                listOf(fragment.args.labelId)
            )

            // A quantity of 1 picks the singular form and fills the count.
            showSnackbar(
                snackbarScope = snackScope,
                scaffoldState = scaffoldState,
                message = fragment.resources.getQuantityString(
                    R.plurals.detach_word_many,
                    1,
                    1
                ),
                actionLabel = fragment.resources.getString(R.string.label_undo),
                duration = SnackbarDuration.Long
            )
        } else {
            fragment.viewModel.deleteWordById(id)

            showSnackbar(
                snackbarScope = snackScope,
                scaffoldState = scaffoldState,
                message = fragment.resources.getQuantityString(R.plurals.delete_word_many, 1, 1),
                actionLabel = fragment.resources.getString(R.string.label_undo),
                duration = SnackbarDuration.Long
            )
        }
    }
}
