/*
 * Handles picking a label to remove from a word. It sets menuOpened to false and then shows a
 * confirmation dialog through the fragment's Dialogs, with the label name formatted into the
 * message. Nothing is unlabeled here: removal happens only if the yes button runs
 * UnlabelWordConfirm.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import com.telnezo.jp.R
import com.telnezo.jp.common_views.dialogs.Dialogs
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

class ConfirmUnlabelLabel(
    private val menuOpened: MutableState<Boolean>,
    private val fragment: VocabularyFragment,
    private val word: VocabularyWord,
    private val onSnackbarShow: (String, String, SnackbarDuration, (() -> Unit)?) -> Unit,
) : (WBLabel) -> Unit {
    override fun invoke(label: WBLabel) {
        menuOpened.value = false
        val dialogs: Dialogs = fragment.dialogs
        // The yes text is paired with UnlabelWordConfirm, which receives the same word, label and
        // snackbar callback. The no text is paired with CancelDialogAction.
        dialogs.showDialog(
            fragment.resources.getString(R.string.unlabel_word),
            fragment.resources.getString(
                R.string.remove_label_from_card_confirmation,
                label.name,
            ),
            fragment.resources.getString(R.string.yes_button),
            UnlabelWordConfirm(word, fragment, label, onSnackbarShow),
            fragment.resources.getString(R.string.no_button),
            CancelDialogAction,
        )
    }
}
