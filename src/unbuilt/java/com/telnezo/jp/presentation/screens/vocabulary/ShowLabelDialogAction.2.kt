package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import kotlin.jvm.functions.Function0

/**
 * Switches the popup state to MODE_LABEL. Composables reading showDialog recompose.
 */
internal class ShowLabelDialogAction(
    private val showDialog: MutableState<VocabularyPopupType>,
) : Function0<Unit> {

    override fun invoke() {
        showDialog.value = VocabularyPopupType.MODE_LABEL
    }
}
