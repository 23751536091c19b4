/*
 * Supplies a NewestLessonsDao from DatabaseModule, passing an AppDatabase obtained from a
 * provider. The class keeps only the module and provider. get resolves the database, delegates to
 * the static provideNewestDao and returns its checked result. Every call repeats both the lookup
 * and the module call, and a null DAO ends in an exception.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.newest.NewestLessonsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideNewestDaoFactory implements Factory<NewestLessonsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideNewestDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NewestLessonsDao get() {
    // Reading the provider here defers any database work until a NewestLessonsDao is actually
    // requested.
    return provideNewestDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideNewestDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideNewestDaoFactory(module, databaseProvider);
  }

  public static NewestLessonsDao provideNewestDao(DatabaseModule instance, AppDatabase database) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, otherwise
    // passes the DAO through.
    return Preconditions.checkNotNullFromProvides(instance.provideNewestDao(database));
  }
}
