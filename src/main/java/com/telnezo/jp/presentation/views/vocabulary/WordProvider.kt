/*
 * Supplies one sample VocabularyWord for Compose previews that take a VocabularyWord parameter.
 * The word wraps a LessonDetailsVocabulary built from fixed Japanese and English text, two nulls
 * and a zero.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary

class WordProvider : PreviewParameterProvider<VocabularyWord> {

    /**
     * The getter builds a new list on every access.
     */
    override val values: Sequence<VocabularyWord>
        get() = listOf(
            VocabularyWord(
                LessonDetailsVocabulary(
                    "",
                    "初めまして",
                    "Nice to meet you",
                    null,
                    null,
                    0,
                    "hajimemashite",
                    "はじめまして"
                )
            )
        ).asSequence()

    /**
     * Counts a freshly built sequence each time, which always holds one word, so count is 1.
     */
    override val count: Int
        get() = values.count()
}
