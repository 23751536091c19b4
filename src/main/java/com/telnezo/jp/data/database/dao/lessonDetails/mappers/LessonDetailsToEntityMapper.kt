/*
 * Flattens a LessonDetails object for one login and language into a LessonDetailsEntity with its
 * child sections attached. Scalar fields go into the entity's constructor. Each child section
 * present on the domain object is passed to its injected mapper with the lesson's lessonId and
 * pathId and the caller's login and language, so the parent and its children share the same owning
 * keys. Missing audio, video and pdf sections become empty lists. Missing transcripts, vocabulary
 * and expansion stay null and are recorded in flags.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.FiveToOneMapper
import com.telnezo.jp.core.data.mappers.TripleMapper
import com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity
import com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.AudioFile
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionItem
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary
import com.telnezo.jp.domain.models.library.path.lesson.content.PdfFile
import com.telnezo.jp.domain.models.library.path.lesson.content.TranscriptItem
import com.telnezo.jp.domain.models.library.path.lesson.content.VideoFile

/**
 * One mapper is injected per child section, and each takes the domain value plus lessonId, pathId,
 * login and language.
 */
class LessonDetailsToEntityMapper(
    private val audioToEntityMapper: FiveToOneMapper<AudioFile, Int, Int, String, String, AudioFileEntity>,
    private val videoToEntityMapper: FiveToOneMapper<VideoFile, Int, Int, String, String, VideoFileEntity>,
    private val pdfToEntityMapper: FiveToOneMapper<PdfFile, Int, Int, String, String, PdfFileEntity>,
    private val expansionToEntityMapper: FiveToOneMapper<ExpansionItem, Int, Int, String, String, ExpansionItemEntity>,
    private val transcriptToEntityMapper: FiveToOneMapper<TranscriptItem, Int, Int, String, String, TranscriptItemEntity>,
    private val vocabularyToEntityMapper: FiveToOneMapper<LessonDetailsVocabulary, Int, Int, String, String, LessonDetailsVocabularyEntity>
) : TripleMapper<LessonDetails, String, String, LessonDetailsEntity> {

    /**
     * LessonDetails does not supply login and language; they come from the caller and, together
     * with the lesson's lessonId and pathId, key the entity.
     */
    override fun map(from: LessonDetails, login: String, language: String): LessonDetailsEntity {
        // Inside with, the bare names lessonId, pathId, title and so on read from the domain
        // object. login and language still name the parameters, because a parameter takes
        // precedence over a receiver member.
        with(from) {
            // The is*Null flags record only whether a section was null, not whether it had items.
            // A non-null empty transcript list gives isTranscriptNull = false.
            return LessonDetailsEntity(
                lessonId = lessonId,
                pathId = pathId,
                login = login,
                language = language,
                lessonNumberInPath = lessonNumberInPath,
                title = title,
                url = url,
                description = description,
                postDate = postDate,
                layoutType = layoutType,
                audioSize = audioSize,
                videoSize = videoSize,
                pdfsSize = pdfsSize,
                images = images,
                isTranscriptNull = transcripts == null,
                isExpansionNull = expansion == null,
                isVocabularyNull = vocabulary == null
            ).also {
                // The children are assigned in also, after construction, rather than passed to the
                // constructor. If audioFiles is null, it.audioFiles is set to emptyList(), so the
                // stored entity cannot tell a missing audio section from an empty one.
                it.audioFiles = audioFiles?.let { mapped -> audioToEntityMapper.map(mapped, lessonId, pathId, login, language) } ?: emptyList()
                // Video follows the same rule as audio: a null section is stored as an empty list.
                it.videoFiles = videoFiles?.let { mapped -> videoToEntityMapper.map(mapped, lessonId, pathId, login, language) } ?: emptyList()
                // PDFs follow the same rule: a null lessonPdfs is stored as an empty list, with no
                // flag.
                it.lessonPdfs = lessonPdfs?.let { pdfs -> pdfToEntityMapper.map(pdfs, lessonId, pathId, login, language) } ?: emptyList()
                // Transcripts, vocabulary and expansion stay null when absent, which matches their
                // is*Null flags.
                it.transcripts = transcripts?.let { mapped -> transcriptToEntityMapper.map(mapped, lessonId, pathId, login, language) }
                // Vocabulary is mapped with the same four keys as the parent, so its rows point
                // back to this lessonId and pathId.
                it.vocabulary = vocabulary?.let { mapped -> vocabularyToEntityMapper.map(mapped, lessonId, pathId, login, language) }
                it.expansion = expansion?.let { mapped -> expansionToEntityMapper.map(mapped, lessonId, pathId, login, language) }
            }
        }
    }
}
