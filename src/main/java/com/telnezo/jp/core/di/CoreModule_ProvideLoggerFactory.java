/*
 * Supplies a Logger by calling the stored CoreModule's provideLogger through the static
 * provideLogger on every get; it has no provider dependencies.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideLoggerFactory implements Factory<Logger> {
  private final CoreModule module;

  public CoreModule_ProvideLoggerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static CoreModule_ProvideLoggerFactory create(CoreModule module) {
    return new CoreModule_ProvideLoggerFactory(module);
  }

  public static Logger provideLogger(CoreModule instance) {
    Logger logger = instance.provideLogger();
    // A null Logger from the module throws NullPointerException here instead of being returned.
    Preconditions.checkNotNullFromProvides(logger);
    return logger;
  }
}
