/*
 * Supplies a RequestToLog by resolving an Account and passing it to
 * CoreNetworkModule.provideRequestToLog. Since get() does not cache, each call runs the module
 * again with whatever Account the provider returns at that time.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.data.networking.logs.RequestToLog;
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
public final class CoreNetworkModule_ProvideRequestToLogFactory implements Factory<RequestToLog> {
  private final CoreNetworkModule module;

  private final Provider<Account> accountProvider;

  public CoreNetworkModule_ProvideRequestToLogFactory(CoreNetworkModule module,
      Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public RequestToLog get() {
    // Resolving the Account inside get() rather than in the constructor defers any account lookup
    // until a RequestToLog is actually requested.
    return provideRequestToLog(module, accountProvider.get());
  }

  public static CoreNetworkModule_ProvideRequestToLogFactory create(CoreNetworkModule module,
      Provider<Account> accountProvider) {
    return new CoreNetworkModule_ProvideRequestToLogFactory(module, accountProvider);
  }

  public static RequestToLog provideRequestToLog(CoreNetworkModule instance, Account account) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestToLog(account));
  }
}
