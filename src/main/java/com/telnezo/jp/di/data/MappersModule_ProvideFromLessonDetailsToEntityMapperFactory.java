/*
 * Supplies a TripleMapper from a LessonDetails and two Strings to a LessonDetailsEntity by calling
 * MappersModule.provideFromLessonDetailsToEntityMapper, which has no dependencies. The factory
 * stores only the module and adds a non-null check on what the module returns.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.mappers.TripleMapper;
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsEntity;
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The two String inputs share a type, so only their position in the mapper's call tells them
 * apart.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MappersModule_ProvideFromLessonDetailsToEntityMapperFactory implements Factory<TripleMapper<LessonDetails, String, String, LessonDetailsEntity>> {
  private final MappersModule module;

  public MappersModule_ProvideFromLessonDetailsToEntityMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public TripleMapper<LessonDetails, String, String, LessonDetailsEntity> get() {
    // Every call asks the module again; nothing is cached here.
    return provideFromLessonDetailsToEntityMapper(module);
  }

  public static MappersModule_ProvideFromLessonDetailsToEntityMapperFactory create(
      MappersModule module) {
    return new MappersModule_ProvideFromLessonDetailsToEntityMapperFactory(module);
  }

  public static TripleMapper<LessonDetails, String, String, LessonDetailsEntity> provideFromLessonDetailsToEntityMapper(
      MappersModule instance) {
    return Preconditions.checkNotNull(instance.provideFromLessonDetailsToEntityMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
