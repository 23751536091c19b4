/*
 * Creates a LessonsDetailsDao through DatabaseModule.provideLessonsDetailsDao, passing an
 * AppDatabase obtained from a provider. The factory is stateless beyond its two final references,
 * so one instance can be asked repeatedly. Each get performs a fresh provider lookup and module
 * call. A null DAO from the module is rejected with an exception.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.lessonDetails.LessonsDetailsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideLessonsDetailsDaoFactory implements Factory<LessonsDetailsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLessonsDetailsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LessonsDetailsDao get() {
    // The database is requested only when get runs, not when the factory is built.
    return provideLessonsDetailsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideLessonsDetailsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLessonsDetailsDaoFactory(module, databaseProvider);
  }

  public static LessonsDetailsDao provideLessonsDetailsDao(DatabaseModule instance,
      AppDatabase database) {
    // The null check sits in the static path, so direct callers get the same guard as get.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonsDetailsDao(database));
  }
}
