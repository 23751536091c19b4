/*
 * Supplies a LoggerInterceptor from CoreNetworkModule, given an Account and a Logger resolved
 * through providers. get() fetches both and delegates to the static provideLoggerInterceptor,
 * which calls the module and null-checks the result, and no instance is kept between calls.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.data.networking.logs.LoggerInterceptor;
import com.telnezo.jp.core.domain.account.Account;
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
public final class CoreNetworkModule_ProvideLoggerInterceptorFactory implements Factory<LoggerInterceptor> {
  private final CoreNetworkModule module;

  /**
   * Takes an Account directly rather than an AccountManager, unlike the two subscription
   * interceptor factories.
   */
  private final Provider<Account> accountProvider;

  private final Provider<Logger> loggerProvider;

  public CoreNetworkModule_ProvideLoggerInterceptorFactory(CoreNetworkModule module,
      Provider<Account> accountProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoggerInterceptor get() {
    // Account is resolved first, then Logger, in the module method's parameter order.
    return provideLoggerInterceptor(module, accountProvider.get(), loggerProvider.get());
  }

  public static CoreNetworkModule_ProvideLoggerInterceptorFactory create(CoreNetworkModule module,
      Provider<Account> accountProvider, Provider<Logger> loggerProvider) {
    return new CoreNetworkModule_ProvideLoggerInterceptorFactory(module, accountProvider, loggerProvider);
  }

  public static LoggerInterceptor provideLoggerInterceptor(CoreNetworkModule instance,
      Account account, Logger logger) {
    // checkNotNullFromProvides turns a null interceptor into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggerInterceptor(account, logger));
  }
}
