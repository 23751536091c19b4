/*
 * Handles a tap on one of a word's labels by asking for confirmation before removing it. The yes
 * button runs ConfirmUnlabel with this page, label, snackbar scope and scaffold state. The no
 * button runs CancelDialogClick.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.R
import androidx.compose.material.ScaffoldState
import com.telnezo.jp.domain.models.wordbank.WBLabel
import kotlinx.coroutines.CoroutineScope

class LabelSelected(
    private val fragment: WordOfTheDayFragment,
    private val pageData: WOTDWordState,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (WBLabel) -> Unit {
    override fun invoke(label: WBLabel) {
        // The message comes from the unlabel_confirm format, with the label's name filled in.
        fragment.dialogs.showDialog(
            fragment.resources.getString(R.string.confirm_dialog_title),
            fragment.resources.getString(
                R.string.unlabel_confirm, label.name
            ),
            fragment.resources.getString(com.telnezo.jp.R.string.yes_button),
            ConfirmUnlabel(pageData, fragment, label, snackScope, scaffoldState),
            fragment.resources.getString(com.telnezo.jp.R.string.no_button),
            CancelDialogClick
        )
    }
}
