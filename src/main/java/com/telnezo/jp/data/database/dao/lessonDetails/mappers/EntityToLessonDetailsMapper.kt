/*
 * Assembles one LessonDetails from a lesson row plus six optional lists of child rows: audio,
 * video, pdf, transcript, vocabulary and expansion. The lesson row's scalar columns are copied
 * field by field. Each child list is handed to the per-item mapper injected for its type and
 * converted as a whole through the list form of map. Nothing here reads the database; the caller
 * fetches the rows and passes them in.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.mappers.SevenToOneMapper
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
 * Rebuilds a lesson from its stored row and the rows of its files and sections. Transcripts,
 * vocabulary and expansion come back as null when the row records them as absent.
 */
class EntityToLessonDetailsMapper(
    private val audioMapper: Mapper<AudioFileEntity, AudioFile>,
    private val videoMapper: Mapper<VideoFileEntity, VideoFile>,
    private val pdfMapper: Mapper<PdfFileEntity, PdfFile>,
    private val expansionMapper: Mapper<ExpansionItemEntity, ExpansionItem>,
    private val transcriptMapper: Mapper<TranscriptItemEntity, TranscriptItem>,
    private val vocabularyMapper: Mapper<LessonDetailsVocabularyEntity, LessonDetailsVocabulary>
) : SevenToOneMapper<LessonDetailsEntity, java.util.ArrayList<AudioFileEntity>?, List<VideoFileEntity>?, List<PdfFileEntity>?, List<TranscriptItemEntity>?, List<LessonDetailsVocabularyEntity>?, List<ExpansionItemEntity>?, LessonDetails> {

    /**
     * Parameters keep a fixed order: from1 is the lesson row, then audio, video, pdf, transcript,
     * vocabulary and expansion rows. A null list gives a null field, and only audio is typed as
     * java.util.ArrayList.
     */
    override fun map(
        from1: LessonDetailsEntity,
        from2: java.util.ArrayList<AudioFileEntity>?,
        from3: List<VideoFileEntity>?,
        from4: List<PdfFileEntity>?,
        from5: List<TranscriptItemEntity>?,
        from6: List<LessonDetailsVocabularyEntity>?,
        from7: List<ExpansionItemEntity>?
    ): LessonDetails = with(from1) {
        // The flag test comes first, so isExpansionNull = true with three expansion rows still
        // yields expansion = null, and a false flag with a null list also yields null; audio,
        // video and pdf have no flag and follow their lists alone. The mapped audio list is copied
        // into a new ArrayList before it is stored.
        LessonDetails(
            lessonId = lessonId,
            pathId = pathId,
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
            audioFiles = from2?.let { ArrayList(audioMapper.map(it)) },
            videoFiles = from3?.let { videoMapper.map(it) },
            lessonPdfs = from4?.let { pdfMapper.map(it) },
            transcripts = if (isTranscriptNull) null else from5?.let { transcriptMapper.map(it) },
            vocabulary = if (isVocabularyNull) null else from6?.let { vocabularyMapper.map(it) },
            expansion = if (isExpansionNull) null else from7?.let { expansionMapper.map(it) }
        )
    }
}
