/*
 * Hands out a LevelsDao by feeding an AppDatabase from a provider into
 * DatabaseModule.provideLevelsDao. The module and provider are fixed at construction. get resolves
 * the database on every call, invokes the module and returns its result only if non-null. Any
 * caching or single-instance behaviour comes from the module or provider, not from this class.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.level.LevelsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideLevelsDaoFactory implements Factory<LevelsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLevelsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LevelsDao get() {
    // Resolves the database at call time; an exception from the provider stops the module call.
    return provideLevelsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideLevelsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLevelsDaoFactory(module, databaseProvider);
  }

  public static LevelsDao provideLevelsDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException if the module returns null; otherwise returns the DAO as is.
    return Preconditions.checkNotNullFromProvides(instance.provideLevelsDao(database));
  }
}
