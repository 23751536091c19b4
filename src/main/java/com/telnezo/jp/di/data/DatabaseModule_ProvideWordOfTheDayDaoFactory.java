/*
 * Builds a WordOfTheDayDao by giving DatabaseModule.provideWordOfTheDayDao an AppDatabase from a
 * provider. The factory fixes its module and provider at construction and does all work in get.
 * get resolves the database and calls through the static method, which is also usable without an
 * instance. Each call repeats that work and a null DAO raises an exception.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideWordOfTheDayDaoFactory implements Factory<WordOfTheDayDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideWordOfTheDayDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WordOfTheDayDao get() {
    // The database provider is consulted on each call, so a provider that returns different
    // instances yields DAOs over different databases.
    return provideWordOfTheDayDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideWordOfTheDayDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideWordOfTheDayDaoFactory(module, databaseProvider);
  }

  public static WordOfTheDayDao provideWordOfTheDayDao(DatabaseModule instance, AppDatabase database) {
    // Guards against a null from the module by throwing NullPointerException before the DAO leaves
    // this method.
    return Preconditions.checkNotNullFromProvides(instance.provideWordOfTheDayDao(database));
  }
}
