/*
 * Supplies the Context returned by the stored CoreModule's provideContext and needs no other
 * dependency. get calls the static provideContext, which rejects null.
 */
package com.telnezo.jp.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideContextFactory implements Factory<Context> {
  private final CoreModule module;

  public CoreModule_ProvideContextFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CoreModule_ProvideContextFactory create(CoreModule module) {
    return new CoreModule_ProvideContextFactory(module);
  }

  public static Context provideContext(CoreModule instance) {
    Context context = instance.provideContext();
    // A null Context stops here with NullPointerException before it can be passed to any provider
    // that takes a Context.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
