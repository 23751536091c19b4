/*
 * Supplies the mapper that turns a NewestLessonEntity into a NewestLesson, taken from
 * NewestRepositoryModule with no injected inputs. Its type is the fromEntityMapper input of
 * NewestRepositoryModule_ProvideCacheFactory.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.data.database.dao.newest.NewestLessonEntity;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewestRepositoryModule_ProvideFromEntityMapperFactory implements Factory<Mapper<NewestLessonEntity, NewestLesson>> {
  private final NewestRepositoryModule module;

  public NewestRepositoryModule_ProvideFromEntityMapperFactory(NewestRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Mapper<NewestLessonEntity, NewestLesson> get() {
    // The module is asked again on every call; nothing is stored here.
    return provideFromEntityMapper(module);
  }

  public static NewestRepositoryModule_ProvideFromEntityMapperFactory create(
      NewestRepositoryModule module) {
    return new NewestRepositoryModule_ProvideFromEntityMapperFactory(module);
  }

  public static Mapper<NewestLessonEntity, NewestLesson> provideFromEntityMapper(
      NewestRepositoryModule instance) {
    Mapper<NewestLessonEntity, NewestLesson> mapper = instance.provideFromEntityMapper();
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
