/*
 * Callable invoked with a label to detach from one word. It asks the user first through the
 * fragment's dialog helper. The yes button gets a fresh UnlabelWordConfirmAction that carries the
 * word, the label, the snapshot and the snackbar scope and state, while the no button only cancels
 * the dialog. Nothing is changed until the user confirms.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.material.ScaffoldState
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import kotlinx.coroutines.CoroutineScope

class LabelSelectedAction(
    private val fragment: WordBankWordsFragment,
    private val word: VocabularyWord,
    private val labelSnapshot: WBLabelSnapshot,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (WBLabel) -> Unit {
    override fun invoke(label: WBLabel) {
        // The body string takes the label's name as its format argument.
        fragment.dialogs.showDialog(
            fragment.resources.getString(R.string.word_bank_dialog_detach_label_title),
            fragment.resources.getString(
                R.string.word_bank_dialog_detach_label_body,
                label.name
            ),
            fragment.resources.getString(R.string.yes_button),
            UnlabelWordConfirmAction(
                fragment,
                word,
                label,
                labelSnapshot,
                snackScope,
                scaffoldState
            ),
            fragment.resources.getString(R.string.no_button),
            DismissDialogCancelAction
        )
    }
}
