/*
 * Supplies the AssignmentsDatabase. get() reads a Context from its provider and passes it, with
 * the stored DataModule, to provideAppDatabase$assignments_release, which calls the module's
 * provideAppDatabase$obvefen101 and checks that the result is not null.
 */
package com.telnezo.jp.assignments.di;

import android.content.Context;

import com.telnezo.jp.assignments.data.database.AssignmentsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAppDatabase$assignments_releaseFactory implements Factory<AssignmentsDatabase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideAppDatabase$assignments_releaseFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssignmentsDatabase get() {
    // This class keeps no cached database, so each get() asks for a Context and calls the module
    // again.
    return provideAppDatabase$assignments_release(module, contextProvider.get());
  }

  public static DataModule_ProvideAppDatabase$assignments_releaseFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideAppDatabase$assignments_releaseFactory(module, contextProvider);
  }

  public static AssignmentsDatabase provideAppDatabase$assignments_release(DataModule instance,
      Context context) {
    AssignmentsDatabase database = instance.provideAppDatabase$obvefen101(context);
    // A null database from the module stops here with a NullPointerException and never reaches the
    // classes that receive it.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
