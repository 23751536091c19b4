/*
 * Builds the RequestHandler that turns a GetWordBankRequest into a WBState by passing the current
 * Account, an InternetConnectionService, a WBLogger and an InnovativeAPI to WordBankModule. The
 * four providers are stored at construction and only read inside get(), so a component can wire
 * this factory before the objects behind them are created. Each get() fetches all four in
 * parameter order and forwards them to the static helper, which calls the module and rejects a
 * null result.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.models.wordbank.WBState;
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger;
import com.telnezo.jp.services.wordbank.GetWordBankRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WordBankModule_ProvideRequestHandlerFactory implements Factory<RequestHandler<GetWordBankRequest, WBState>> {
  private final WordBankModule module;

  private final Provider<Account> accountProvider;

  private final Provider<InternetConnectionService> connectionServiceProvider;

  private final Provider<WBLogger> wbLoggerProvider;

  /**
   * The API is fetched last in get(). None of the four values is checked for null on the way in;
   * only the module's return value is checked.
   */
  private final Provider<InnovativeAPI> apiProvider;

  public WordBankModule_ProvideRequestHandlerFactory(WordBankModule module,
      Provider<Account> accountProvider, Provider<InternetConnectionService> connectionServiceProvider,
      Provider<WBLogger> wbLoggerProvider, Provider<InnovativeAPI> apiProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.wbLoggerProvider = wbLoggerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RequestHandler<GetWordBankRequest, WBState> get() {
    return provideRequestHandler(module, accountProvider.get(), connectionServiceProvider.get(), wbLoggerProvider.get(), apiProvider.get());
  }

  /**
   * Static entry point the component uses to wire this binding. It only stores the providers and
   * calls none of them.
   */
  public static WordBankModule_ProvideRequestHandlerFactory create(WordBankModule module,
      Provider<Account> accountProvider, Provider<InternetConnectionService> connectionServiceProvider,
      Provider<WBLogger> wbLoggerProvider, Provider<InnovativeAPI> apiProvider) {
    return new WordBankModule_ProvideRequestHandlerFactory(module, accountProvider, connectionServiceProvider, wbLoggerProvider, apiProvider);
  }

  public static RequestHandler<GetWordBankRequest, WBState> provideRequestHandler(
      WordBankModule instance, Account account, InternetConnectionService connectionService,
      WBLogger wbLogger, InnovativeAPI api) {
    RequestHandler<GetWordBankRequest, WBState> handler = instance.provideRequestHandler(account, connectionService, wbLogger, api);
    // A null handler from the module raises a NullPointerException here instead of reaching the
    // injection site.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
