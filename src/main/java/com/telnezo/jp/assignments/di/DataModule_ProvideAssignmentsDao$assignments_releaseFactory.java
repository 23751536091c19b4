/*
 * Provides the AssignmentsDao. It reads an AssignmentsDatabase from its provider, asks the stored
 * DataModule's provideAssignmentsDao$obvefen101 for the DAO, and null-checks the result. Its input
 * type is the one the AppDatabase factory in this package supplies.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.AssignmentsDatabase;
import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAssignmentsDao$assignments_releaseFactory implements Factory<AssignmentsDao> {
  private final DataModule module;

  private final Provider<AssignmentsDatabase> databaseProvider;

  public DataModule_ProvideAssignmentsDao$assignments_releaseFactory(DataModule module,
      Provider<AssignmentsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AssignmentsDao get() {
    // The database is requested only when get() runs, so constructing or creating this factory
    // never touches the database provider.
    return provideAssignmentsDao$assignments_release(module, databaseProvider.get());
  }

  public static DataModule_ProvideAssignmentsDao$assignments_releaseFactory create(
      DataModule module, Provider<AssignmentsDatabase> databaseProvider) {
    return new DataModule_ProvideAssignmentsDao$assignments_releaseFactory(module, databaseProvider);
  }

  public static AssignmentsDao provideAssignmentsDao$assignments_release(DataModule instance,
      AssignmentsDatabase database) {
    AssignmentsDao dao = instance.provideAssignmentsDao$obvefen101(database);
    // Throws NullPointerException on a null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
