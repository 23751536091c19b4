/*
 * Supplies the mappers that convert lesson details, newest-lesson check flags and assignments to
 * and from their database entity forms. Each lesson-details mapper is built from six per-part
 * mappers (audio, video, PDF, expansion, transcript, vocabulary), one set for each direction.
 * Bindings are keyed by their full generic interface types, so injection sites must request
 * exactly these parameterized types to receive them.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.mappers.SevenToOneMapper
import com.telnezo.jp.core.data.mappers.TripleMapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedModel
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedModelMapper
import com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity
import com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.AudioFileToEntityMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.EntityToAudioFileMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.EntityToExpansionMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.EntityToLessonDetailsMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.EntityToPdfFileMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.EntityToTranscriptMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.EntityToVideoFileMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.EntityToVocabularyMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.ExpansionToEntityMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.LessonDetailsToEntityMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.PdfFileToEntityMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.TranscriptToEntityMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.VideoFileToEntityMapper
import com.telnezo.jp.data.database.dao.lessonDetails.mappers.VocabularyToEntityMapper
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentEntity
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentFromEntityMapper
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentToEntityMapper
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.my_assignment.MyAssignment
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MappersModule {

    @Singleton
    @Provides
    fun provideFromEntityToLessonDetailsMapper(): SevenToOneMapper<LessonDetailsEntity, java.util.ArrayList<AudioFileEntity>?, List<VideoFileEntity>?, List<PdfFileEntity>?, List<TranscriptItemEntity>?, List<LessonDetailsVocabularyEntity>?, List<ExpansionItemEntity>?, LessonDetails> {
        // The seven-input mapper takes the base LessonDetailsEntity plus six nullable child-entity
        // collections; the audio slot is typed java.util.ArrayList rather than List, so callers
        // must pass that exact type. The child mappers are passed positionally to
        // EntityToLessonDetailsMapper's constructor.
        return EntityToLessonDetailsMapper(
            EntityToAudioFileMapper(),
            EntityToVideoFileMapper(),
            EntityToPdfFileMapper(),
            EntityToExpansionMapper(),
            EntityToTranscriptMapper(),
            EntityToVocabularyMapper()
        )
    }

    @Singleton
    @Provides
    fun provideFromLessonDetailsToEntityMapper(): TripleMapper<LessonDetails, String, String, LessonDetailsEntity> {
        // The child mappers are created here rather than injected, so they belong to this composed
        // mapper alone and are shared only through its singleton scope.
        return LessonDetailsToEntityMapper(
            AudioFileToEntityMapper(),
            VideoFileToEntityMapper(),
            PdfFileToEntityMapper(),
            ExpansionToEntityMapper(),
            TranscriptToEntityMapper(),
            VocabularyToEntityMapper()
        )
    }

    @Singleton
    @Provides
    fun provideIsNewestLessonCheckedModelMapperPathway(): TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel> {
        // Same TripleMapper shape as the lesson-details mapper: a NewestLesson plus two Strings
        // in, an IsNewestLessonCheckedModel out.
        return IsNewestLessonCheckedModelMapper()
    }

    @Provides
    @JvmName("provideMyAssignmentFromEntityMapper\$innovative_googleRelease")
    internal fun provideMyAssignmentFromEntityMapper(): Mapper<MyAssignmentEntity, MyAssignment> = MyAssignmentFromEntityMapper()

    /**
     * Also unscoped: each request builds a fresh mapper holding the Account and Language that
     * those bindings yield at that moment.
     */
    @Provides
    @JvmName("provideMyAssignmentToEntityMapper\$innovative_googleRelease")
    internal fun provideMyAssignmentToEntityMapper(account: Account, language: Language): Mapper<MyAssignment, MyAssignmentEntity> = MyAssignmentToEntityMapper(account, language)

}
