/*
 * Supplies the mapper that combines a LessonDetailsEntity with its audio, video, PDF, transcript,
 * vocabulary and expansion entity lists into one LessonDetails. It gets that mapper from
 * MappersModule.provideFromEntityToLessonDetailsMapper. The module method takes no arguments, so
 * the factory holds only the module. get() and the static method differ only in where the module
 * comes from: get() uses the stored one and the static method takes it as a parameter.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.mappers.SevenToOneMapper;
import com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity;
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio files are typed as ArrayList, while the other five collections are List. Callers of
 * this mapper must therefore pass an ArrayList in the second slot. These type arguments must match
 * the module method's return type exactly.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MappersModule_ProvideFromEntityToLessonDetailsMapperFactory implements Factory<SevenToOneMapper<LessonDetailsEntity, ArrayList<AudioFileEntity>, List<VideoFileEntity>, List<PdfFileEntity>, List<TranscriptItemEntity>, List<LessonDetailsVocabularyEntity>, List<ExpansionItemEntity>, LessonDetails>> {
  private final MappersModule module;

  public MappersModule_ProvideFromEntityToLessonDetailsMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public SevenToOneMapper<LessonDetailsEntity, ArrayList<AudioFileEntity>, List<VideoFileEntity>, List<PdfFileEntity>, List<TranscriptItemEntity>, List<LessonDetailsVocabularyEntity>, List<ExpansionItemEntity>, LessonDetails> get() {
    return provideFromEntityToLessonDetailsMapper(module);
  }

  public static MappersModule_ProvideFromEntityToLessonDetailsMapperFactory create(
      MappersModule module) {
    return new MappersModule_ProvideFromEntityToLessonDetailsMapperFactory(module);
  }

  public static SevenToOneMapper<LessonDetailsEntity, ArrayList<AudioFileEntity>, List<VideoFileEntity>, List<PdfFileEntity>, List<TranscriptItemEntity>, List<LessonDetailsVocabularyEntity>, List<ExpansionItemEntity>, LessonDetails> provideFromEntityToLessonDetailsMapper(
      MappersModule instance) {
    // A null mapper from the module raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideFromEntityToLessonDetailsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
