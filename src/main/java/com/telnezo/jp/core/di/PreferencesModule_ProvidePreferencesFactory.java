/*
 * Supplies Preferences to the graph by passing SharedPreferences, Language and Logger from their
 * providers into PreferencesModule.providePreferences. The factory caches nothing, so every get()
 * reads all three providers and calls the module again; DaggerCoreComponent wraps it in
 * DoubleCheck so that happens once.
 */
package com.telnezo.jp.core.di;

import android.content.SharedPreferences;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Language> languageProvider;

  private final Provider<Logger> loggerProvider;

  public PreferencesModule_ProvidePreferencesFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Language> languageProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.languageProvider = languageProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PreferencesModule_ProvidePreferencesFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Language> languageProvider,
      Provider<Logger> loggerProvider) {
    return new PreferencesModule_ProvidePreferencesFactory(module, preferencesProvider, languageProvider, loggerProvider);
  }

  /**
   * Also usable without a factory instance. A null result from the module is rejected with
   * NullPointerException from checkNotNullFromProvides, so callers never see null.
   */
  public static Preferences providePreferences(PreferencesModule instance,
      SharedPreferences preferences, Language language, Logger logger) {
    Preferences providedPreferences = instance.providePreferences(preferences, language, logger);
    Preconditions.checkNotNullFromProvides(providedPreferences);
    return providedPreferences;
  }

  @Override
  public Preferences get() {
    // The providers are read left to right. The first call to each may build that dependency's
    // whole chain, such as Language via LanguageManager.
    return providePreferences(module, preferencesProvider.get(), languageProvider.get(), loggerProvider.get());
  }
}
