/*
 * Supplies two sample word bank labels for Compose previews, one with a short name and one with a
 * long name, each with its own id, color code and word count.
 */
package com.telnezo.jp.presentation.views.wordBank

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.telnezo.jp.domain.models.wordbank.WBLabel

import kotlin.sequences.Sequence

class WordBankLabelPreviewProvider : PreviewParameterProvider<WBLabel> {
    /**
     * Counts by iterating values, which builds a new list on each read.
     */
    override val count: Int
        get() = values.count()

    override val values: Sequence<WBLabel>
        get() = listOf(
            WBLabel().apply {
                id = 1
                name = "Sample Label"
                colorCode = 1
                numberOfWords = 27
            },
            WBLabel().apply {
                id = 2
                name = "Sample Label Very Long Name"
                colorCode = 2
                numberOfWords = 32
            }
        ).asSequence()
}
