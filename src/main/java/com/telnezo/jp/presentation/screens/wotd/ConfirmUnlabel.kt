/*
 * Positive-button handler for the unlabel confirmation. It dismisses the dialog, asks the
 * fragment's view model to remove the given label from the page's word bank entry, and then shows
 * a long snackbar whose action text is the undo string. When the page has no vocabulary word, or
 * that word has no word bank data, only the dismissal happens.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.R
import android.content.DialogInterface
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import com.telnezo.jp.domain.models.wordbank.WBLabel
import kotlinx.coroutines.CoroutineScope

class ConfirmUnlabel(
    private val pageData: WOTDWordState,
    private val fragment: WordOfTheDayFragment,
    private val label: WBLabel,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // Dismissal comes first, so the dialog closes even when the checks below skip the unlabel.
        dialog.dismiss()
        if (pageData.vocabWord != null) {
            if (pageData.vocabWord!!.wordBankData != null) {
                with(fragment) {
                    viewModel.unlabelWords(
                        listOf(pageData.vocabWord!!.wordBankData!!),
                        label.id
                    )
                    // A quantity of one picks the singular plural form and fills in the count.
                    val pluralFormat = resources.getQuantityString(
                        R.plurals.remove_label,
                        1,
                        1
                    )
                    WordOfTheDayFragment.showSnackbar(
                        scope = snackScope,
                        scaffoldState = scaffoldState,
                        title = pluralFormat,
                        action = resources.getString(R.string.undo),
                        duration = SnackbarDuration.Long)
                }
            }
        }
    }
}
