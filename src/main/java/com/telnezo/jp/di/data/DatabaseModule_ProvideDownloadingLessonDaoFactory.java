/*
 * Yields a DownloadingLessonDao by calling DatabaseModule.provideDownloadingLessonDao with an
 * AppDatabase drawn from a provider. The same DAO type feeds the downloading-queue factory's DAO
 * provider when the two are wired together. Every get repeats the provider lookup and module call.
 * Whether one instance is shared therefore depends on the module and the providers, not on this
 * class.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.download.DownloadingLessonDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideDownloadingLessonDaoFactory implements Factory<DownloadingLessonDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDownloadingLessonDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadingLessonDao get() {
    // The provider is read lazily here, so the database is not requested until the DAO itself is
    // needed.
    return provideDownloadingLessonDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDownloadingLessonDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDownloadingLessonDaoFactory(module, databaseProvider);
  }

  public static DownloadingLessonDao provideDownloadingLessonDao(DatabaseModule instance,
      AppDatabase database) {
    // The result is checked for null before it is returned; a null from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadingLessonDao(database));
  }
}
