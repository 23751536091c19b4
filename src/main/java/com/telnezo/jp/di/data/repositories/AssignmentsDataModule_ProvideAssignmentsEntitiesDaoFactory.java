/*
 * Supplies the AssignmentShortInfoEntitiesDao by asking the module to obtain it from AppDatabase.
 * The database is the only dependency, and it is fetched from its provider on each get() call. The
 * result has the type the assignments DAO factory takes as its entities DAO.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntitiesDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AssignmentsDataModule_ProvideAssignmentsEntitiesDaoFactory implements Factory<AssignmentShortInfoEntitiesDao> {
  private final AssignmentsDataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AssignmentsDataModule_ProvideAssignmentsEntitiesDaoFactory(AssignmentsDataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AssignmentShortInfoEntitiesDao get() {
    // The database is resolved on every call, and the module is asked again for the DAO each time.
    return provideAssignmentsEntitiesDao(module, databaseProvider.get());
  }

  public static AssignmentsDataModule_ProvideAssignmentsEntitiesDaoFactory create(
      AssignmentsDataModule module, Provider<AppDatabase> databaseProvider) {
    return new AssignmentsDataModule_ProvideAssignmentsEntitiesDaoFactory(module, databaseProvider);
  }

  public static AssignmentShortInfoEntitiesDao provideAssignmentsEntitiesDao(
      AssignmentsDataModule instance, AppDatabase database) {
    // A null DAO from the module throws a NullPointerException here instead of reaching the
    // assignments DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentsEntitiesDao(database));
  }
}
