/*
 * Produces an AllLessonDao by passing an AppDatabase, taken from a provider, to
 * DatabaseModule.provideAllLessonDAO. The instance holds only the module and that provider. get
 * defers to the static provideAllLessonDAO, which direct callers can also use, so the null check
 * applies on both paths.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideAllLessonDAOFactory implements Factory<AllLessonDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAllLessonDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AllLessonDao get() {
    // Nothing is cached, so two get calls run the module method twice, each with whatever the
    // database provider returns at that time.
    return provideAllLessonDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAllLessonDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAllLessonDAOFactory(module, databaseProvider);
  }

  public static AllLessonDao provideAllLessonDAO(DatabaseModule instance, AppDatabase database) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null; otherwise
    // it returns the DAO unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideAllLessonDAO(database));
  }
}
