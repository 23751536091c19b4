/*
 * Builds a CompletedLessonsDao on demand from DatabaseModule and an AppDatabase provider.
 * Construction only stores the two references. Each get asks the provider for the database, passes
 * it to the module and checks the result. The static provideCompletedDao lets code that already
 * holds a database reach the same checked path without a factory instance.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideCompletedDaoFactory implements Factory<CompletedLessonsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Neither argument is checked here, so a null module or provider only fails once get is called.
   */
  public DatabaseModule_ProvideCompletedDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CompletedLessonsDao get() {
    return provideCompletedDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCompletedDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCompletedDaoFactory(module, databaseProvider);
  }

  public static CompletedLessonsDao provideCompletedDao(DatabaseModule instance,
      AppDatabase database) {
    // A null returned by the module turns into a NullPointerException here rather than reaching
    // injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideCompletedDao(database));
  }
}
