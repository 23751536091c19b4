/*
 * Produces the assignments Preferences object as a Dagger Factory over DataModule. It is built
 * from an Android Context, the current Account and a Language. get() resolves those three
 * providers and forwards them to the module's providePreferences$obvefen101 through a static
 * helper that rejects a null return.
 */
package com.telnezo.jp.assignments.di;

import android.content.Context;

import com.telnezo.jp.assignments.data.preferences.Preferences;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvidePreferences$assignments_releaseFactory implements Factory<Preferences> {
  // Module instance that builds the Preferences.
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  // Stores the Context, Account and Language providers without calling them.
  public DataModule_ProvidePreferences$assignments_releaseFactory(DataModule module,
      Provider<Context> contextProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Preferences get() {
    // Resolves Context, then Account, then Language, in argument order, on each call.
    return providePreferences$assignments_release(module, contextProvider.get(), accountProvider.get(), languageProvider.get());
  }

  public static DataModule_ProvidePreferences$assignments_releaseFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new DataModule_ProvidePreferences$assignments_releaseFactory(module, contextProvider, accountProvider, languageProvider);
  }

  public static Preferences providePreferences$assignments_release(DataModule instance,
      Context context, Account account, Language language) {
    // The account and language go to the module together with the context, so any account- or
    // language-specific storage is decided inside the module.
    Preferences preferences = instance.providePreferences$obvefen101(context, account, language);
    // NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
