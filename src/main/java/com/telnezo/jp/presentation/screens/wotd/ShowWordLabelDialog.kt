/*
 * Add-label handler. It makes the page's vocabulary word the only selected word, then switches the
 * word bank popup state to label mode.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

class ShowWordLabelDialog(
    private val pageData: WOTDWordState,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val showWBDialog: MutableState<VocabularyPopupType>
) : () -> Unit {
    override fun invoke() {
        // When the page has no vocabulary word, neither state changes, so the tap does nothing.
        if (pageData.vocabWord != null) {
            selectedWords.value = listOf(pageData.vocabWord!!)
            showWBDialog.value = VocabularyPopupType.MODE_LABEL
        }
    }
}
