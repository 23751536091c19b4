/*
 * Supplies the request handler that answers a levels request with a list of user levels, built by
 * the levels module from a connection service, the API and the account. The module and three
 * providers are stored at construction, and each get() call draws one value from every provider
 * and forwards them through the static provide method. That method calls the module and throws if
 * the module returns null.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.services.level.UserLevel;
import com.telnezo.jp.domain.services.level.requestHandlers.GetLevelsRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LevelsModule_ProvideGetLevelsRequestHandlerFactory implements Factory<RequestHandler<GetLevelsRequest, List<UserLevel>>> {
  /**
   * Module that owns the handler-building logic; it is only read, never replaced, after
   * construction.
   */
  private final LevelsModule module;

  /**
   * Unlike the change-level factory, the connection service comes before the API in both the
   * fields and the call arguments.
   */
  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<InnovativeAPI> apiProvider;

  private final Provider<Account> accountProvider;

  public LevelsModule_ProvideGetLevelsRequestHandlerFactory(LevelsModule module,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<InnovativeAPI> apiProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.apiProvider = apiProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RequestHandler<GetLevelsRequest, List<UserLevel>> get() {
    // A new handler is requested from the module on every call; no instance is cached here.
    return provideGetLevelsRequestHandler(module, internetConnectionServiceProvider.get(), apiProvider.get(), accountProvider.get());
  }

  public static LevelsModule_ProvideGetLevelsRequestHandlerFactory create(LevelsModule module,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<InnovativeAPI> apiProvider, Provider<Account> accountProvider) {
    return new LevelsModule_ProvideGetLevelsRequestHandlerFactory(module, internetConnectionServiceProvider, apiProvider, accountProvider);
  }

  public static RequestHandler<GetLevelsRequest, List<UserLevel>> provideGetLevelsRequestHandler(
      LevelsModule instance, InternetConnectionService internetConnectionService,
      InnovativeAPI api, Account account) {
    // The module result is checked for null, so callers can rely on a non-null handler or an
    // exception.
    return Preconditions.checkNotNullFromProvides(instance.provideGetLevelsRequestHandler(internetConnectionService, api, account));
  }
}
