/*
 * Produces the AddedNotSynced object from SharedPreferences, the current Account and the Language
 * by delegating to MyPathwaysModule.provideAddedNotSynced. get() reads the three providers and
 * passes their values to the static helper, which calls the module and rejects a null result. No
 * instance is kept between calls, so any sharing depends on the module or on the scope of the
 * binding.
 */
package com.telnezo.jp.di.myPathways;

import android.content.SharedPreferences;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.data.repository.myPathways.AddedNotSynced;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPathwaysModule_ProvideAddedNotSyncedFactory implements Factory<AddedNotSynced> {
  private final MyPathwaysModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public MyPathwaysModule_ProvideAddedNotSyncedFactory(MyPathwaysModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public AddedNotSynced get() {
    // The providers are read in the order preferences, account, language, each time get() runs.
    return provideAddedNotSynced(module, preferencesProvider.get(), accountProvider.get(), languageProvider.get());
  }

  public static MyPathwaysModule_ProvideAddedNotSyncedFactory create(MyPathwaysModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new MyPathwaysModule_ProvideAddedNotSyncedFactory(module, preferencesProvider, accountProvider, languageProvider);
  }

  /**
   * Passes the arguments through unchanged, in the same order as the module method's parameters.
   */
  public static AddedNotSynced provideAddedNotSynced(MyPathwaysModule instance,
      SharedPreferences preferences, Account account, Language language) {
    AddedNotSynced synced = instance.provideAddedNotSynced(preferences, account, language);
    // A null result from the module makes Dagger's check throw here instead of returning null.
    Preconditions.checkNotNullFromProvides(synced);
    return synced;
  }
}
