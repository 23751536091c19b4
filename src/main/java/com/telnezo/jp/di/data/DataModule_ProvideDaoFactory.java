/*
 * Supplies a MyAssignmentsDao by handing an AppDatabase from an injected provider to
 * DataModule.provideDao. Callers build the factory through create or the constructor and then call
 * get. Each get resolves the database at that moment and runs the module method again. A null
 * result becomes an exception instead of a null dependency.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideDaoFactory implements Factory<MyAssignmentsDao> {
  private final DataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DataModule_ProvideDaoFactory(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MyAssignmentsDao get() {
    // The database is fetched here rather than in the constructor, so building the factory never
    // touches the database; nothing is cached between calls.
    return provideDao(module, databaseProvider.get());
  }

  public static DataModule_ProvideDaoFactory create(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DataModule_ProvideDaoFactory(module, databaseProvider);
  }

  public static MyAssignmentsDao provideDao(DataModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDao(database));
  }
}
