/*
 * Supplies preview data for VocabularyDetailsItem as a single list holding one sentence in Latin
 * transcription, in Japanese script and in English. The samples are built with the isRomaji and
 * isTraditional flags and use the literal "url" as their audio URL. Because values is a getter,
 * every access builds a new list, and count walks that fresh sequence.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabularySample

class VocabularyDetailsSampleItemProvider: PreviewParameterProvider<List<VocabularyDetailsSampleItem>> {
    override val values: Sequence<List<VocabularyDetailsSampleItem>>
        get() = listOf(
            listOf(
                LessonDetailsVocabularySample(
                    text = "Beddo rūmu wa betsu no hō ga yokatta node, suīto o o-negai shita.",
                    url = "url",
                    isRomaji = true
                ),
                LessonDetailsVocabularySample(
                    text = "ベッドルームは別の方がよかったので、スイートをお願いした。"
                ),
                LessonDetailsVocabularySample(
                    text = "I wanted a separate bedroom, so I asked for a suite.",
                    url = "url",
                    isTraditional = true
                )
            )
        ).asSequence()
    override val count: Int
        get() = values.count()
}
