/*
 * Supplies an AppCampaignRequestHandler by passing an InnovativeAPI, an Account and an
 * InternetConnectionService to MarketingModule.getAppCampaignRequestHandler. The constructor and
 * create only store the module and three providers, and nothing is resolved until get(). get()
 * then pulls one value from each provider and hands them to the static helper, which calls the
 * module and rejects a null result. No instance is kept here, so each get() call runs the module
 * method again.
 */
package com.telnezo.jp.di.marketing;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.data.repository.AppCampaignRequestHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingModule_GetAppCampaignRequestHandlerFactory implements Factory<AppCampaignRequestHandler> {
  /**
   * The module whose provider method builds the handler. It is stored without a check, so a null
   * module fails only when get() runs.
   */
  private final MarketingModule module;

  private final Provider<InnovativeAPI> innovativeAPIProvider;

  private final Provider<Account> accountProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  public MarketingModule_GetAppCampaignRequestHandlerFactory(MarketingModule module,
      Provider<InnovativeAPI> innovativeAPIProvider, Provider<Account> accountProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    this.module = module;
    this.innovativeAPIProvider = innovativeAPIProvider;
    this.accountProvider = accountProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
  }

  @Override
  public AppCampaignRequestHandler get() {
    // Providers are read left to right in argument order, so a provider that throws stops the
    // later ones from being asked.
    return getAppCampaignRequestHandler(module, innovativeAPIProvider.get(), accountProvider.get(), internetConnectionServiceProvider.get());
  }

  public static MarketingModule_GetAppCampaignRequestHandlerFactory create(MarketingModule module,
      Provider<InnovativeAPI> innovativeAPIProvider, Provider<Account> accountProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    return new MarketingModule_GetAppCampaignRequestHandlerFactory(module, innovativeAPIProvider, accountProvider, internetConnectionServiceProvider);
  }

  /**
   * Static entry point for callers that already hold the three resolved values; it skips the
   * providers entirely.
   */
  public static AppCampaignRequestHandler getAppCampaignRequestHandler(MarketingModule instance,
      InnovativeAPI innovativeAPI, Account account,
      InternetConnectionService internetConnectionService) {
    AppCampaignRequestHandler appCampaignRequestHandler = instance.getAppCampaignRequestHandler(innovativeAPI, account, internetConnectionService);
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(appCampaignRequestHandler);
    return appCampaignRequestHandler;
  }
}
