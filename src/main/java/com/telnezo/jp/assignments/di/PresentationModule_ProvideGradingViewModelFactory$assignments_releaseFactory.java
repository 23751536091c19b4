/*
 * Supplies a GradingViewModelFactory by asking PresentationModule for one, using a Database taken
 * from the provider. get() calls databaseProvider.get() each time and keeps no result between
 * calls. Whether the same Database comes back therefore depends on that provider alone.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.screens.grading.GradingViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies GradingViewModelFactory from PresentationModule; nothing is cached, each get() builds a new one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresentationModule_ProvideGradingViewModelFactory$assignments_releaseFactory implements Factory<GradingViewModelFactory> {
  private final PresentationModule module;

  private final Provider<Database> databaseProvider;

  public PresentationModule_ProvideGradingViewModelFactory$assignments_releaseFactory(PresentationModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GradingViewModelFactory get() {
    return provideGradingViewModelFactory$assignments_release(module, databaseProvider.get());
  }

  public static PresentationModule_ProvideGradingViewModelFactory$assignments_releaseFactory create(PresentationModule module, Provider<Database> databaseProvider) {
    return new PresentationModule_ProvideGradingViewModelFactory$assignments_releaseFactory(module, databaseProvider);
  }

  /**
   * Can be called without a factory instance. checkNotNullFromProvides throws NullPointerException
   * if the module method returns null, so this never hands back null.
   */
  public static GradingViewModelFactory provideGradingViewModelFactory$assignments_release(PresentationModule instance, Database database) {
    GradingViewModelFactory factory = instance.provideGradingViewModelFactory$obvefen101(database);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
