/*
 * Supplies a TestingDetailViewModelFactory to Dagger; its only dependency is a Database. get()
 * takes the Database from its provider at each call and passes it, with the stored module, to the
 * static provide method. That method calls PresentationModule and throws on a null result.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.screens.questions.testing_detail.TestingDetailViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies TestingDetailViewModelFactory from PresentationModule; nothing is cached, each get() builds a new one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresentationModule_ProvideTestingDetailViewModelFactory$assignments_releaseFactory implements Factory<TestingDetailViewModelFactory> {
  private final PresentationModule module;

  /**
   * Read on each get(), not at construction, so building this class does not yet need a Database.
   */
  private final Provider<Database> databaseProvider;

  public PresentationModule_ProvideTestingDetailViewModelFactory$assignments_releaseFactory(PresentationModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TestingDetailViewModelFactory get() {
    return provideTestingDetailViewModelFactory$assignments_release(module, databaseProvider.get());
  }

  /**
   * Only wraps the constructor; no state is kept beyond the new instance.
   */
  public static PresentationModule_ProvideTestingDetailViewModelFactory$assignments_releaseFactory create(PresentationModule module, Provider<Database> databaseProvider) {
    return new PresentationModule_ProvideTestingDetailViewModelFactory$assignments_releaseFactory(module, databaseProvider);
  }

  public static TestingDetailViewModelFactory provideTestingDetailViewModelFactory$assignments_release(PresentationModule instance, Database database) {
    TestingDetailViewModelFactory factory = instance.provideTestingDetailViewModelFactory$obvefen101(database);
    // A null from the module ends here in a NullPointerException instead of reaching the screen.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
