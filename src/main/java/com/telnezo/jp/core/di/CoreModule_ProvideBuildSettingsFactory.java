/*
 * Supplies BuildSettings by taking a Context from its provider and passing it, with the stored
 * CoreModule, to the static provideBuildSettings. That method calls the module's
 * provideBuildSettings and refuses a null result. No value is kept between calls to get.
 */
package com.telnezo.jp.core.di;

import android.content.Context;

import com.telnezo.jp.utils.BuildSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideBuildSettingsFactory implements Factory<BuildSettings> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideBuildSettingsFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildSettings get() {
    return provideBuildSettings(module, contextProvider.get());
  }

  public static CoreModule_ProvideBuildSettingsFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideBuildSettingsFactory(module, contextProvider);
  }

  /**
   * Static, so code that already holds a module and a Context can get the same result without
   * building a factory. It throws NullPointerException on a null module result.
   */
  public static BuildSettings provideBuildSettings(CoreModule instance, Context context) {
    BuildSettings settings = instance.provideBuildSettings(context);
    Preconditions.checkNotNullFromProvides(settings);
    return settings;
  }
}
