/*
 * Produces an Account from Preferences. get asks its Preferences provider, then the static
 * provideAccount passes that value to the CoreModule's provideAccount and rejects a null return.
 * The module and provider are fixed at construction, and get repeats the whole chain on each call.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.domain.account.Account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideAccountFactory implements Factory<Account> {
  private final CoreModule module;

  private final Provider<Preferences> preferencesProvider;

  public CoreModule_ProvideAccountFactory(CoreModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Account get() {
    return provideAccount(module, preferencesProvider.get());
  }

  public static CoreModule_ProvideAccountFactory create(CoreModule module,
      Provider<Preferences> preferencesProvider) {
    return new CoreModule_ProvideAccountFactory(module, preferencesProvider);
  }

  public static Account provideAccount(CoreModule instance, Preferences preferences) {
    Account account = instance.provideAccount(preferences);
    // Throws NullPointerException if the module returned null, so an Account obtained from get is
    // never null.
    Preconditions.checkNotNullFromProvides(account);
    return account;
  }
}
