/*
 * Produces a LessonShortInfoDao by calling DatabaseModule.providePathDao with an AppDatabase from
 * a provider. The module method named providePathDao is what yields the LessonShortInfoDao type
 * here. Construction stores the two references. Each get looks up the database, calls the module
 * and rejects a null result.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvidePathDaoFactory implements Factory<LessonShortInfoDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidePathDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LessonShortInfoDao get() {
    // A new provider lookup and module call happen on every get; nothing is held between calls.
    return providePathDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidePathDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePathDaoFactory(module, databaseProvider);
  }

  public static LessonShortInfoDao providePathDao(DatabaseModule instance, AppDatabase database) {
    // The module's return is passed through only if non-null; a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePathDao(database));
  }
}
