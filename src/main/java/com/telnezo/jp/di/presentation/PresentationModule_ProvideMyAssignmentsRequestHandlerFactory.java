/*
 * Provides the RequestHandler that turns a GetMyAssignmentsRequest into a MyAssignmentsUpdate.
 * PresentationModule.provideMyAssignmentsRequestHandler assembles it from the InnovativeAPI, an
 * InternetConnectionService, Preferences and the Account. The factory only holds providers: each
 * get() resolves all four and delegates, and the static method is where a null result is rejected.
 */
package com.telnezo.jp.di.presentation;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.data.request.GetMyAssignmentsRequest;
import com.telnezo.jp.data.response.MyAssignmentsUpdate;
import com.telnezo.jp.domain.data.network.InnovativeAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideMyAssignmentsRequestHandlerFactory implements Factory<RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>> {
  /**
   * Owns the construction logic; it is set once and shared by every get() call.
   */
  private final PresentationModule module;

  private final Provider<InnovativeAPI> apiProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Account> accountProvider;

  public PresentationModule_ProvideMyAssignmentsRequestHandlerFactory(PresentationModule module,
      Provider<InnovativeAPI> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate> get() {
    // Providers are asked in the module method's parameter order: api, connection service,
    // preferences, account. A provider that fails early in that list keeps the later ones from
    // being called.
    return provideMyAssignmentsRequestHandler(module, apiProvider.get(), internetConnectionServiceProvider.get(), preferencesProvider.get(), accountProvider.get());
  }

  public static PresentationModule_ProvideMyAssignmentsRequestHandlerFactory create(
      PresentationModule module, Provider<InnovativeAPI> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<Account> accountProvider) {
    // Same result as calling the constructor directly with these arguments.
    return new PresentationModule_ProvideMyAssignmentsRequestHandlerFactory(module, apiProvider, internetConnectionServiceProvider, preferencesProvider, accountProvider);
  }

  public static RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate> provideMyAssignmentsRequestHandler(
      PresentationModule instance, InnovativeAPI api,
      InternetConnectionService internetConnectionService, Preferences preferences,
      Account account) {
    // A null coming back from the module is turned into a NullPointerException before any handler
    // leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideMyAssignmentsRequestHandler(api, internetConnectionService, preferences, account));
  }
}
