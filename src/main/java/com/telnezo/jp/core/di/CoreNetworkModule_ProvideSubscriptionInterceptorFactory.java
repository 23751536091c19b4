/*
 * Supplies a SubscriptionInterceptor from CoreNetworkModule using an AccountManager and a Logger,
 * each resolved from a provider on every get(). It takes the same inputs as the
 * GoogleSubscriptionInterceptor factory but calls a different module method and yields a different
 * type, and both types are inputs to provideOkHttpClient.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.data.networking.interceptors.SubscriptionInterceptor;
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
public final class CoreNetworkModule_ProvideSubscriptionInterceptorFactory implements Factory<SubscriptionInterceptor> {
  private final CoreNetworkModule module;

  /**
   * AccountManager is held as a provider, not an instance, so no account lookup happens until
   * get() runs.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Logger> loggerProvider;

  public CoreNetworkModule_ProvideSubscriptionInterceptorFactory(CoreNetworkModule module,
      Provider<AccountManager> accountManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SubscriptionInterceptor get() {
    // Argument order, AccountManager then Logger, must match provideSubscriptionInterceptor's
    // parameters.
    return provideSubscriptionInterceptor(module, accountManagerProvider.get(), loggerProvider.get());
  }

  public static CoreNetworkModule_ProvideSubscriptionInterceptorFactory create(
      CoreNetworkModule module, Provider<AccountManager> accountManagerProvider,
      Provider<Logger> loggerProvider) {
    return new CoreNetworkModule_ProvideSubscriptionInterceptorFactory(module, accountManagerProvider, loggerProvider);
  }

  public static SubscriptionInterceptor provideSubscriptionInterceptor(CoreNetworkModule instance,
      AccountManager accountManager, Logger logger) {
    // A null interceptor from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionInterceptor(accountManager, logger));
  }
}
