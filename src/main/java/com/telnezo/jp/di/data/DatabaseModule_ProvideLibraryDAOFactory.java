/*
 * Provides a LibraryDao by calling DatabaseModule.provideLibraryDAO with an AppDatabase pulled
 * from a provider. Building the factory only stores references. The DAO is made each time get
 * runs. The static provideLibraryDAO is the single place that calls the module and enforces a
 * non-null result, and get reaches it after resolving the database.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.library.LibraryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideLibraryDAOFactory implements Factory<LibraryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLibraryDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LibraryDao get() {
    // No result is remembered between calls, so each get reaches the module again.
    return provideLibraryDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideLibraryDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLibraryDAOFactory(module, databaseProvider);
  }

  public static LibraryDao provideLibraryDAO(DatabaseModule instance, AppDatabase database) {
    // A null from the module is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLibraryDAO(database));
  }
}
