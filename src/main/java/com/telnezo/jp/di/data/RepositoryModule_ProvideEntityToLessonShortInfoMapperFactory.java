/*
 * Supplies the mapper that turns a LessonShortInfoEntity into a LessonShortInfo by asking
 * RepositoryModule.provideEntityToLessonShortInfoMapper. It has no dependencies, so the factory
 * holds only the module, and each get asks the module again, whether or not the module returns a
 * fresh mapper.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity;
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideEntityToLessonShortInfoMapperFactory implements Factory<Mapper<LessonShortInfoEntity, LessonShortInfo>> {
  /**
   * The module is the only state; with no providers, get cannot fail on dependency resolution,
   * only inside the module call.
   */
  private final RepositoryModule module;

  public RepositoryModule_ProvideEntityToLessonShortInfoMapperFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Mapper<LessonShortInfoEntity, LessonShortInfo> get() {
    // The module is called on every get, and no mapper is cached in this factory.
    return provideEntityToLessonShortInfoMapper(module);
  }

  public static RepositoryModule_ProvideEntityToLessonShortInfoMapperFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideEntityToLessonShortInfoMapperFactory(module);
  }

  public static Mapper<LessonShortInfoEntity, LessonShortInfo> provideEntityToLessonShortInfoMapper(
      RepositoryModule instance) {
    Mapper<LessonShortInfoEntity, LessonShortInfo> mapper = instance.provideEntityToLessonShortInfoMapper();
    // A null mapper from the module causes NullPointerException instead of being injected.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
