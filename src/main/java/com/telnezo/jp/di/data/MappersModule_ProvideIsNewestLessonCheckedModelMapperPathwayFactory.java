/*
 * Supplies a TripleMapper that combines a NewestLesson and two Strings into an
 * IsNewestLessonCheckedModel, taken from
 * MappersModule.provideIsNewestLessonCheckedModelMapperPathway. No dependencies are needed, so
 * get() calls the static method with the stored module. The static method rejects a null result.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.mappers.TripleMapper;
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedModel;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The two String inputs share a type, so a caller that swaps them still compiles.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MappersModule_ProvideIsNewestLessonCheckedModelMapperPathwayFactory implements Factory<TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel>> {
  private final MappersModule module;

  public MappersModule_ProvideIsNewestLessonCheckedModelMapperPathwayFactory(
      MappersModule module) {
    this.module = module;
  }

  @Override
  public TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel> get() {
    return provideIsNewestLessonCheckedModelMapperPathway(module);
  }

  public static MappersModule_ProvideIsNewestLessonCheckedModelMapperPathwayFactory create(
      MappersModule module) {
    return new MappersModule_ProvideIsNewestLessonCheckedModelMapperPathwayFactory(module);
  }

  public static TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel> provideIsNewestLessonCheckedModelMapperPathway(
      MappersModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideIsNewestLessonCheckedModelMapperPathway(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
