/*
 * Rebuilds a domain vocabulary entry from a stored vocabulary row. Every content field is copied
 * one to one, and the row's lessonId, pathId, login and language are never read.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary

class EntityToVocabularyMapper : Mapper<LessonDetailsVocabularyEntity, LessonDetailsVocabulary> {

    override fun map(from: LessonDetailsVocabularyEntity): LessonDetailsVocabulary {
        // vocabularyId is not stored in the row, so it is rebuilt as the text of dictionaryId. For
        // example, dictionaryId 42 gives vocabularyId "42", so both fields always hold the same
        // value.
        return LessonDetailsVocabulary(
            vocabularyId = from.dictionaryId.toString(),
            term = from.term,
            definition = from.definition,
            url = from.url,
            alternateUrl = from.alternateUrl,
            dictionaryId = from.dictionaryId,
            transcription = from.transcription,
            pronunciation = from.pronunciation,
            traditional = from.traditional,
            otherUrls = from.otherUrls,
            wordClass = from.wordClass,
            gender = from.gender,
            samples = from.samples
        )
    }
}
