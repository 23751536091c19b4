/*
 * Supplies Android Resources for a Context. get pulls the Context from its provider, and the
 * static provideResources passes it, with the stored CoreModule, to the module's provideResources
 * and checks the result for null. Each get repeats the lookup.
 */
package com.telnezo.jp.core.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideResourcesFactory implements Factory<Resources> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideResourcesFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }

  public static CoreModule_ProvideResourcesFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(CoreModule instance, Context context) {
    Resources resources = instance.provideResources(context);
    // Throws NullPointerException if the module returned null, so dependents never receive null
    // Resources.
    Preconditions.checkNotNullFromProvides(resources);
    return resources;
  }
}
