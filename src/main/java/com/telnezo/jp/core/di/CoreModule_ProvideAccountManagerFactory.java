/*
 * Builds an AccountManager from two inputs, an Account and Preferences. Each input is pulled from
 * its own provider on every get and handed, with the stored CoreModule, to the static
 * provideAccountManager. The module's result is checked for null before it is returned. Both
 * inputs are requested at get time, not at construction, so neither provider is touched until the
 * first get.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.account.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final CoreModule module;

  private final Provider<Account> accountProvider;

  private final Provider<Preferences> preferencesProvider;

  public CoreModule_ProvideAccountManagerFactory(CoreModule module,
      Provider<Account> accountProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountManager get() {
    // The Account provider is called before the Preferences provider because Java evaluates
    // arguments left to right.
    return provideAccountManager(module, accountProvider.get(), preferencesProvider.get());
  }

  public static CoreModule_ProvideAccountManagerFactory create(CoreModule module,
      Provider<Account> accountProvider, Provider<Preferences> preferencesProvider) {
    return new CoreModule_ProvideAccountManagerFactory(module, accountProvider, preferencesProvider);
  }

  public static AccountManager provideAccountManager(CoreModule instance, Account account,
      Preferences preferences) {
    AccountManager manager = instance.provideAccountManager(account, preferences);
    // Throws NullPointerException if the module's provideAccountManager returned null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
