/*
 * Turns a LanguageManager into a Language. get requests the manager from its provider, and the
 * static provideLanguages passes it to the CoreModule's provideLanguages, then checks the result
 * for null. The manager is fetched again on each get, so the returned Language reflects whichever
 * manager the provider yields at that moment.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.domain.models.Language;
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
public final class CoreModule_ProvideLanguagesFactory implements Factory<Language> {
  private final CoreModule module;

  private final Provider<LanguageManager> languageManagerProvider;

  public CoreModule_ProvideLanguagesFactory(CoreModule module,
      Provider<LanguageManager> languageManagerProvider) {
    this.module = module;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public Language get() {
    return provideLanguages(module, languageManagerProvider.get());
  }

  public static CoreModule_ProvideLanguagesFactory create(CoreModule module,
      Provider<LanguageManager> languageManagerProvider) {
    return new CoreModule_ProvideLanguagesFactory(module, languageManagerProvider);
  }

  public static Language provideLanguages(CoreModule instance, LanguageManager languageManager) {
    Language language = instance.provideLanguages(languageManager);
    // Throws NullPointerException if provideLanguages returned null.
    Preconditions.checkNotNullFromProvides(language);
    return language;
  }
}
