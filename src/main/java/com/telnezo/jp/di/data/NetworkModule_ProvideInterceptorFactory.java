/*
 * Creates the InnovativeRequestInterceptor from an Account and BuildSettings by delegating to
 * NetworkModule.provideInterceptor. Because get resolves both providers on every call, an unscoped
 * Account provider can give each new interceptor a different Account, and the result is checked
 * for null before it is returned.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.data.network.InnovativeRequestInterceptor;
import com.telnezo.jp.utils.BuildSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideInterceptorFactory implements Factory<InnovativeRequestInterceptor> {
  private final NetworkModule module;

  /**
   * The Account is fetched when get runs, not at construction, so an interceptor keeps whatever
   * Account it received at that moment.
   */
  private final Provider<Account> accountProvider;

  private final Provider<BuildSettings> buildSettingsProvider;

  public NetworkModule_ProvideInterceptorFactory(NetworkModule module,
      Provider<Account> accountProvider, Provider<BuildSettings> buildSettingsProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.buildSettingsProvider = buildSettingsProvider;
  }

  @Override
  public InnovativeRequestInterceptor get() {
    // The Account is resolved before BuildSettings, following Java's left-to-right argument order.
    return provideInterceptor(module, accountProvider.get(), buildSettingsProvider.get());
  }

  public static NetworkModule_ProvideInterceptorFactory create(NetworkModule module,
      Provider<Account> accountProvider, Provider<BuildSettings> buildSettingsProvider) {
    return new NetworkModule_ProvideInterceptorFactory(module, accountProvider, buildSettingsProvider);
  }

  public static InnovativeRequestInterceptor provideInterceptor(NetworkModule instance,
      Account account, BuildSettings buildSettings) {
    InnovativeRequestInterceptor interceptor = instance.provideInterceptor(account, buildSettings);
    // A null interceptor from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
