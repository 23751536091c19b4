/*
 * Builds the stored vocabulary row from a domain vocabulary entry plus the caller's lessonId,
 * pathId, login and language. It copies the same content fields that EntityToVocabularyMapper
 * reads back.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.FiveToOneMapper
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary

class VocabularyToEntityMapper : FiveToOneMapper<LessonDetailsVocabulary, Int, Int, String, String, LessonDetailsVocabularyEntity> {

    override fun map(
        from: LessonDetailsVocabulary,
        lessonId: Int,
        pathId: Int,
        login: String,
        language: String
    ): LessonDetailsVocabularyEntity {
        // vocabularyId is not written to the row; reading the row back through
        // EntityToVocabularyMapper rebuilds it from dictionaryId. For example, an entry with
        // vocabularyId "abc" and dictionaryId 7 comes back with vocabularyId "7".
        return LessonDetailsVocabularyEntity(
            lessonId = lessonId,
            pathId = pathId,
            login = login,
            language = language,
            dictionaryId = from.dictionaryId,
            term = from.term,
            definition = from.definition,
            url = from.url,
            alternateUrl = from.alternateUrl,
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
