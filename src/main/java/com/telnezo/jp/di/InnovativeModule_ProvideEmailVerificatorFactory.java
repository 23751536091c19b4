/*
 * Assembles an EmailVerificator from an Account, an InnovativeAPI and an
 * InternetConnectionService, all resolved when get() is called and passed to
 * InnovativeModule.provideEmailVerificator. get() gathers the dependencies and the static
 * provideEmailVerificator performs the single module call plus the null check. Nothing is cached
 * here, so every get() resolves all three providers and calls the module once.
 */
package com.telnezo.jp.di;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.services.EmailVerificator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InnovativeModule_ProvideEmailVerificatorFactory implements Factory<EmailVerificator> {
  private final InnovativeModule module;

  // Read first during get(), before the API and connection service.
  private final Provider<Account> accountProvider;

  // Second provider queried; it is not called if the account provider throws.
  private final Provider<InnovativeAPI> apiProvider;

  // Queried last, so it is reached only after the account and API resolved without error.
  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  public InnovativeModule_ProvideEmailVerificatorFactory(InnovativeModule module,
      Provider<Account> accountProvider, Provider<InnovativeAPI> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.apiProvider = apiProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
  }

  @Override
  public EmailVerificator get() {
    // The argument order account, api, connection service must match the module method's parameter
    // order. Because all three types differ, a mismatch would fail to compile.
    return provideEmailVerificator(module, accountProvider.get(), apiProvider.get(), internetConnectionServiceProvider.get());
  }

  public static InnovativeModule_ProvideEmailVerificatorFactory create(InnovativeModule module,
      Provider<Account> accountProvider, Provider<InnovativeAPI> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    return new InnovativeModule_ProvideEmailVerificatorFactory(module, accountProvider, apiProvider, internetConnectionServiceProvider);
  }

  public static EmailVerificator provideEmailVerificator(InnovativeModule instance, Account account,
      InnovativeAPI api, InternetConnectionService internetConnectionService) {
    // A null verificator from the module raises NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailVerificator(account, api, internetConnectionService));
  }
}
