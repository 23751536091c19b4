/*
 * Supplies the mapper that turns an AllLessonEntity into an AllLessonItem. It needs no
 * dependencies, so the factory holds only the module and hands every get() call to the module's
 * provideAllLessonEntityToModelMapper. Its type is the one the all-lessons cache factory requests
 * as its from-entity mapper.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity;
import com.telnezo.jp.domain.models.library.AllLessonItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AllLessonsDataModule_ProvideAllLessonEntityToModelMapperFactory implements Factory<Mapper<AllLessonEntity, AllLessonItem>> {
  private final AllLessonsDataModule module;

  public AllLessonsDataModule_ProvideAllLessonEntityToModelMapperFactory(
      AllLessonsDataModule module) {
    this.module = module;
  }

  @Override
  public Mapper<AllLessonEntity, AllLessonItem> get() {
    return provideAllLessonEntityToModelMapper(module);
  }

  public static AllLessonsDataModule_ProvideAllLessonEntityToModelMapperFactory create(
      AllLessonsDataModule module) {
    return new AllLessonsDataModule_ProvideAllLessonEntityToModelMapperFactory(module);
  }

  public static Mapper<AllLessonEntity, AllLessonItem> provideAllLessonEntityToModelMapper(
      AllLessonsDataModule instance) {
    // A null mapper from the module fails here with a NullPointerException instead of reaching the
    // cache that would use it.
    return Preconditions.checkNotNullFromProvides(instance.provideAllLessonEntityToModelMapper());
  }
}
