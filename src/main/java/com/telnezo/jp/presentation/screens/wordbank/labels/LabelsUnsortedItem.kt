/*
 * Renders the "Unsorted Words" entry as a CommonLabel showing the noLabel count. A click opens the
 * words screen with label id -1 and label type 2.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.wordbank.CommonLabel

class LabelsUnsortedItem(
    private val noLabel: Int,
    private val isEdit: Boolean,
    private val fragment: WordBankLabelsFragment
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // This row passes maxHeight 10dp where the All Words row passes 23dp. The two rows differ
        // only in text, drawables, count, this height and labelType.
        CommonLabel(
            label = "Unsorted Words",
            labelDrawable = R.drawable.wb_lbl_unsorted,
            drawableRightImage = R.drawable.wb_lbl_unsorted_big,
            numberOfWords = noLabel,
            maxHeight = 10.dp,
            onClick = { fragment.openWordsFragment(labelId = -1, labelType = 2) }
        )
    }

}
