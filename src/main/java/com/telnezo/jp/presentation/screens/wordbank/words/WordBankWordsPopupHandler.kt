/*
 * Handles popup-state changes for the word list. On MODE_NONE it closes the dialog. If the label
 * being viewed was just deleted, it also sets a fragment result and leaves the screen. Other popup
 * types are ignored.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.telnezo.jp.presentation.screens.wordbank.WBPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.utils.expansions.popBack

internal class WordBankWordsPopupHandler(
    private val fragment: WordBankWordsFragment,
    private val showDialog: MutableState<VocabularyPopupType>,
) : (WBPopupType) -> Unit {
    override fun invoke(popupType: WBPopupType) {
        val labels = fragment.wordBank.state?.labels
        // This is true only when the labels are loaded and none of them has the labelId from the
        // navigation args; a null state gives false.
        val labelNotFound = labels?.none { it.id == fragment.args.labelId } == true
        // This is computed before the dialog is reset below, because that reset would erase the
        // MODE_LABEL_DELETE marker.
        val labelDeleted = showDialog.value == VocabularyPopupType.MODE_LABEL_DELETE && labelNotFound
        when (popupType) {
            WBPopupType.MODE_NONE -> {
                showDialog.value = VocabularyPopupType.MODE_NONE
                if (labelDeleted) {
                    // The result is set before popping back and carries the view model's
                    // lastAction under the key last_action.
                    bundleOf("last_action" to fragment.viewModel.lastAction)
                        .let { fragment.setFragmentResult("wb_label_undo", it) }
                    fragment.popBack()
                }
            }
            else -> {}
        }
    }
}
