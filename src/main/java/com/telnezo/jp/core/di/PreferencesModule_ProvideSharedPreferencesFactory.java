/*
 * Turns a Context provider into SharedPreferences by calling
 * PreferencesModule.provideSharedPreferences on each get(), with no caching of its own;
 * single-instance behaviour comes from the DoubleCheck wrapper applied in DaggerCoreComponent.
 */
package com.telnezo.jp.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideSharedPreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferencesModule_ProvideSharedPreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null, so
   * Preferences and LanguageManager always get a usable instance.
   */
  public static SharedPreferences provideSharedPreferences(PreferencesModule instance,
      Context context) {
    SharedPreferences preferences = instance.provideSharedPreferences(context);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }
}
