/*
 * Hands Dagger a ResultsViewModelFactory by passing a Database to PresentationModule's provider
 * method. The Database is taken from its provider when get() runs. The instance path (create, then
 * get) and a direct call to the static provide method end in the same module call, so both go
 * through its null check.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.screens.results.ResultsViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies ResultsViewModelFactory from PresentationModule; nothing is cached, each get() builds a new one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresentationModule_ProvideResultsViewModelFactory$assignments_releaseFactory implements Factory<ResultsViewModelFactory> {
  /**
   * The module whose provideResultsViewModelFactory$obvefen101 method does the building; the same
   * reference serves every get().
   */
  private final PresentationModule module;

  private final Provider<Database> databaseProvider;

  public PresentationModule_ProvideResultsViewModelFactory$assignments_releaseFactory(PresentationModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ResultsViewModelFactory get() {
    // The database provider is asked again on each call, so whether the same Database comes back
    // depends on how that provider is scoped.
    return provideResultsViewModelFactory$assignments_release(module, databaseProvider.get());
  }

  public static PresentationModule_ProvideResultsViewModelFactory$assignments_releaseFactory create(PresentationModule module, Provider<Database> databaseProvider) {
    return new PresentationModule_ProvideResultsViewModelFactory$assignments_releaseFactory(module, databaseProvider);
  }

  public static ResultsViewModelFactory provideResultsViewModelFactory$assignments_release(PresentationModule instance, Database database) {
    ResultsViewModelFactory factory = instance.provideResultsViewModelFactory$obvefen101(database);
    // A null from the module fails here with Dagger's NullPointerException instead of reaching the
    // screen code.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
