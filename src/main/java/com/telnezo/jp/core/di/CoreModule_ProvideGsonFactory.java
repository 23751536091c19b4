/*
 * Supplies a Gson instance by calling the stored CoreModule's provideGson through the static
 * provideGson on each get, with no other dependencies.
 */
package com.telnezo.jp.core.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideGsonFactory implements Factory<Gson> {
  private final CoreModule module;

  public CoreModule_ProvideGsonFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static CoreModule_ProvideGsonFactory create(CoreModule module) {
    return new CoreModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(CoreModule instance) {
    Gson gson = instance.provideGson();
    // Throws NullPointerException when the module returns null, so get never hands out a null
    // Gson.
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }
}
