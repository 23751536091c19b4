/*
 * Supplies the WBLogger used by the word bank, built by WordBankModule from WBPreferences and the
 * current Account. The WordBank and RequestHandler factories both take a WBLogger provider.
 * Because this factory itself depends on WBPreferences, the preferences binding must resolve
 * before a logger can be made. Each get() runs that chain again, and nothing is stored here.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.services.wordbank.WBPreferences;
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WordBankModule_ProvideWordBankLoggerFactory implements Factory<WBLogger> {
  private final WordBankModule module;

  private final Provider<WBPreferences> wbPreferencesProvider;

  private final Provider<Account> accountProvider;

  public WordBankModule_ProvideWordBankLoggerFactory(WordBankModule module,
      Provider<WBPreferences> wbPreferencesProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.wbPreferencesProvider = wbPreferencesProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public WBLogger get() {
    // Preferences are fetched before the account, and both are passed straight to the module.
    return provideWordBankLogger(module, wbPreferencesProvider.get(), accountProvider.get());
  }

  public static WordBankModule_ProvideWordBankLoggerFactory create(WordBankModule module,
      Provider<WBPreferences> wbPreferencesProvider, Provider<Account> accountProvider) {
    return new WordBankModule_ProvideWordBankLoggerFactory(module, wbPreferencesProvider, accountProvider);
  }

  public static WBLogger provideWordBankLogger(WordBankModule instance, WBPreferences wbPreferences,
      Account account) {
    WBLogger logger = instance.provideWordBankLogger(wbPreferences, account);
    // A null logger fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(logger);
    return logger;
  }
}
