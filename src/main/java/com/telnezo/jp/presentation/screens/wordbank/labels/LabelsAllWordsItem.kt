/*
 * Renders the "All Words" entry of the labels list as a CommonLabel showing the allWords count. A
 * click opens the words screen with label id -1 and label type 1.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.wordbank.CommonLabel

class LabelsAllWordsItem(
    private val allWords: Int,
    private val isEdit: Boolean,
    private val fragment: WordBankLabelsFragment
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The Unsorted row uses the same labelId of -1, so only labelType, 1 here and 2 there,
        // tells openWordsFragment which list to open.
        CommonLabel(
            label = "All Words",
            labelDrawable = R.drawable.wb_lbl_allwords,
            drawableRightImage = R.drawable.wb_lbl_allwords_big,
            numberOfWords = allWords,
            maxHeight = 23.dp,
            onClick = { fragment.openWordsFragment(labelId = -1, labelType = 1) }
        )
    }

}
