/*
 * Removes the word now shown from the word bank and reports it with a long snackbar labelled with
 * an undo action.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import com.telnezo.jp.R
import kotlinx.coroutines.CoroutineScope

internal class WotdDeleteWordAction(
    private val fragment: WordOfTheDayFragment,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.deleteCurrentWordFromWB()
        // Exactly one word, the current one, is removed, so 1 is both the plural quantity and the
        // format argument; unlike the selection callback, no onAction is given here.
        WordOfTheDayFragment.showSnackbar(
            scope = snackScope,
            scaffoldState = scaffoldState,
            title = fragment.resources.getQuantityString(R.plurals.removed_x_words, 1, 1),
            action = fragment.resources.getString(R.string.undo),
            duration = SnackbarDuration.Long
        )
    }
}
