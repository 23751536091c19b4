/*
 * Supplies a GoogleSubscriptionInterceptor to the dependency graph by resolving an AccountManager
 * and a Logger from their providers and handing both to CoreNetworkModule's provider method. get()
 * keeps no instance of its own, so each call runs the module method afresh. The static create and
 * provide methods let wiring code build the factory or call the module directly.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.data.networking.interceptors.GoogleSubscriptionInterceptor;
import com.telnezo.jp.core.domain.account.AccountManager;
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
public final class CoreNetworkModule_ProvideGoogleSubscriptionInterceptorFactory implements Factory<GoogleSubscriptionInterceptor> {
  private final CoreNetworkModule module;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Logger> loggerProvider;

  public CoreNetworkModule_ProvideGoogleSubscriptionInterceptorFactory(
      CoreNetworkModule module, Provider<AccountManager> accountManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleSubscriptionInterceptor get() {
    // AccountManager is resolved before Logger, matching the argument order of the module method,
    // and both are fetched anew on every call.
    return provideGoogleSubscriptionInterceptor(module, accountManagerProvider.get(), loggerProvider.get());
  }

  public static CoreNetworkModule_ProvideGoogleSubscriptionInterceptorFactory create(
      CoreNetworkModule module, Provider<AccountManager> accountManagerProvider,
      Provider<Logger> loggerProvider) {
    return new CoreNetworkModule_ProvideGoogleSubscriptionInterceptorFactory(module, accountManagerProvider, loggerProvider);
  }

  public static GoogleSubscriptionInterceptor provideGoogleSubscriptionInterceptor(
      CoreNetworkModule instance, AccountManager accountManager, Logger logger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null interceptor never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleSubscriptionInterceptor(accountManager, logger));
  }
}
