/*
 * Provides the Mapper from CompletedLessonEntity back to PathwayCompletedLesson by calling
 * CompletionRepositoryModule.provideEntityToCompletedLessonMapper, which takes no arguments.
 * Because nothing else is injected, get() simply asks the module again each time and null-checks
 * its answer.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity;
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class CompletionRepositoryModule_ProvideEntityToCompletedLessonMapperFactory implements Factory<Mapper<CompletedLessonEntity, PathwayCompletedLesson>> {
  /**
   * This is the factory's only state. The module alone decides whether repeated calls return the
   * same mapper.
   */
  private final CompletionRepositoryModule module;

  public CompletionRepositoryModule_ProvideEntityToCompletedLessonMapperFactory(
      CompletionRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Mapper<CompletedLessonEntity, PathwayCompletedLesson> get() {
    return provideEntityToCompletedLessonMapper(module);
  }

  public static CompletionRepositoryModule_ProvideEntityToCompletedLessonMapperFactory create(
      CompletionRepositoryModule module) {
    return new CompletionRepositoryModule_ProvideEntityToCompletedLessonMapperFactory(module);
  }

  public static Mapper<CompletedLessonEntity, PathwayCompletedLesson> provideEntityToCompletedLessonMapper(
      CompletionRepositoryModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityToCompletedLessonMapper());
  }
}
