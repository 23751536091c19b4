/*
 * Derives a Subscription from an Account. get asks its Account provider, and the static
 * provideSubscription passes the Account, with the stored CoreModule, to the module's
 * provideSubscription, then rejects a null result. Nothing is held here, so each get requests an
 * Account again.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.account.Subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideSubscriptionFactory implements Factory<Subscription> {
  private final CoreModule module;

  private final Provider<Account> accountProvider;

  public CoreModule_ProvideSubscriptionFactory(CoreModule module,
      Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public Subscription get() {
    return provideSubscription(module, accountProvider.get());
  }

  public static CoreModule_ProvideSubscriptionFactory create(CoreModule module,
      Provider<Account> accountProvider) {
    return new CoreModule_ProvideSubscriptionFactory(module, accountProvider);
  }

  public static Subscription provideSubscription(CoreModule instance, Account account) {
    Subscription subscription = instance.provideSubscription(account);
    // Throws NullPointerException when provideSubscription returns null.
    Preconditions.checkNotNullFromProvides(subscription);
    return subscription;
  }
}
