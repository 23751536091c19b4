/*
 * Supplies an android Handler by calling ApplicationModule.provideHandler each time one is
 * requested, and refuses to hand out null.
 */
package com.telnezo.jp.di;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideHandlerFactory implements Factory<Handler> {
  // The module whose provideHandler method does the real work. A null module is not caught here
  // and only fails with NullPointerException when get() runs.
  private final ApplicationModule module;

  public ApplicationModule_ProvideHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Calls the module method again on every call, so whether callers share one Handler depends on
    // the module, not on this factory.
    return provideHandler(module);
  }

  public static ApplicationModule_ProvideHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // Handler never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
