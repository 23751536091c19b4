/*
 * Supplies an IsNewestLessonCheckedDao from DatabaseModule, given an AppDatabase provider. create
 * and the constructor only store the module and the provider. Work happens in get, which resolves
 * the database and delegates to the static provideIsNewestLessonCheckedDao. That method calls the
 * module and rejects a null return, so callers of either get or the static method never receive a
 * null DAO.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideIsNewestLessonCheckedDaoFactory implements Factory<IsNewestLessonCheckedDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideIsNewestLessonCheckedDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IsNewestLessonCheckedDao get() {
    // Each call resolves the provider again; a failure inside databaseProvider.get propagates
    // before the module is reached.
    return provideIsNewestLessonCheckedDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideIsNewestLessonCheckedDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideIsNewestLessonCheckedDaoFactory(module, databaseProvider);
  }

  public static IsNewestLessonCheckedDao provideIsNewestLessonCheckedDao(DatabaseModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides returns its argument when non-null and throws NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideIsNewestLessonCheckedDao(database));
  }
}
