/*
 * Builds a LanguageManager from three dependencies: a Context, SharedPreferences and a
 * FontsManager. Each is held as a provider and resolved only when get runs. The static
 * provideLanguagesManager hands them, with the stored CoreModule, to the module's
 * provideLanguagesManager and rejects a null result. The fields are set once in the constructor
 * and never changed, so a given factory always draws from the same three providers.
 */
package com.telnezo.jp.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnezo.jp.common_views.fonts.FontsManager;
import com.telnezo.jp.core.domain.models.LanguageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideLanguagesManagerFactory implements Factory<LanguageManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FontsManager> fontsManagerProvider;

  public CoreModule_ProvideLanguagesManagerFactory(CoreModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<FontsManager> fontsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.fontsManagerProvider = fontsManagerProvider;
  }

  @Override
  public LanguageManager get() {
    // Arguments are evaluated left to right, so the providers are asked in the order Context,
    // SharedPreferences, FontsManager, once each per get.
    return provideLanguagesManager(module, contextProvider.get(), preferencesProvider.get(), fontsManagerProvider.get());
  }

  public static CoreModule_ProvideLanguagesManagerFactory create(CoreModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<FontsManager> fontsManagerProvider) {
    return new CoreModule_ProvideLanguagesManagerFactory(module, contextProvider, preferencesProvider, fontsManagerProvider);
  }

  public static LanguageManager provideLanguagesManager(CoreModule instance, Context context,
      SharedPreferences preferences, FontsManager fontsManager) {
    LanguageManager languageManager = instance.provideLanguagesManager(context, preferences, fontsManager);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(languageManager);
    return languageManager;
  }
}
