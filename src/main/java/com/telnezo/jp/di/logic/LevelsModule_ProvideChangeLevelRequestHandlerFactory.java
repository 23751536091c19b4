/*
 * Supplies the request handler that takes change-level requests and answers with a Boolean, by
 * handing its dependencies to the levels module's own provide method. The constructor only stores
 * the module and four providers. Each get() call pulls one instance from every provider and passes
 * them to the static provide method, which calls the module and refuses a null result. The static
 * create and provide methods let callers build the factory, or the handler itself, without holding
 * an instance of this class.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.services.level.requestHandlers.ChangeLevelRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating a {@link RequestHandler} of {@link ChangeLevelRequest} requests and {@link Boolean} responses.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LevelsModule_ProvideChangeLevelRequestHandlerFactory implements Factory<RequestHandler<ChangeLevelRequest, Boolean>> {
  /**
   * The module whose provide method actually constructs the handler; this class only gathers the
   * arguments for it.
   */
  private final LevelsModule module;

  private final Provider<InnovativeAPI> apiProvider;

  private final Provider<InternetConnectionService> networkServiceProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Preferences> preferencesProvider;

  public LevelsModule_ProvideChangeLevelRequestHandlerFactory(LevelsModule module,
      Provider<InnovativeAPI> apiProvider, Provider<InternetConnectionService> networkServiceProvider,
      Provider<Account> accountProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RequestHandler<ChangeLevelRequest, Boolean> get() {
    // Every call asks each provider again and builds a new handler through the module, so any
    // sharing of the handler or its dependencies comes from the providers passed in, not from this
    // factory.
    return provideChangeLevelRequestHandler(module, apiProvider.get(), networkServiceProvider.get(), accountProvider.get(), preferencesProvider.get());
  }

  public static LevelsModule_ProvideChangeLevelRequestHandlerFactory create(LevelsModule module,
      Provider<InnovativeAPI> apiProvider, Provider<InternetConnectionService> networkServiceProvider,
      Provider<Account> accountProvider, Provider<Preferences> preferencesProvider) {
    return new LevelsModule_ProvideChangeLevelRequestHandlerFactory(module, apiProvider, networkServiceProvider, accountProvider, preferencesProvider);
  }

  /**
   * The argument order here (API, connection service, account, preferences) must match the module
   * method's parameters, because it is passed straight through.
   */
  public static RequestHandler<ChangeLevelRequest, Boolean> provideChangeLevelRequestHandler(
      LevelsModule instance, InnovativeAPI api, InternetConnectionService networkService,
      Account account, Preferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // caller never receives a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeLevelRequestHandler(api, networkService, account, preferences));
  }
}
