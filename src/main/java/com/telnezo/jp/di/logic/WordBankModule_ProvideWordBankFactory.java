/*
 * Assembles the WordBank service from ten dependencies by calling WordBankModule.provideWordBank.
 * Five of them are types built by sibling factories: WBOffline, WBPreferences, WBLogger, the
 * GetWordBankRequest-to-WBState RequestHandler and its Cache. A WordBank can therefore only be
 * built once those bindings resolve. get() fetches every provider in constructor order and
 * forwards the values to the static helper, which calls the module and rejects a null result. The
 * factory holds only the module and the providers, keeps no result, and calls no provider before
 * get().
 */
package com.telnezo.jp.di.logic;

import android.content.Context;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.models.wordbank.WBState;
import com.telnezo.jp.domain.services.wordbank.WBOffline;
import com.telnezo.jp.domain.services.wordbank.WBPreferences;
import com.telnezo.jp.domain.services.wordbank.WordBank;
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger;
import com.telnezo.jp.services.wordbank.GetWordBankRequest;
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
public final class WordBankModule_ProvideWordBankFactory implements Factory<WordBank> {
  private final WordBankModule module;

  /**
   * Offline source; the same WBOffline type is built by the sibling offline factory from Storage
   * and Gson.
   */
  private final Provider<WBOffline> offlineProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<InnovativeAPI> innovativeAPIProvider;

  private final Provider<WBLogger> wbLoggerProvider;

  private final Provider<WBPreferences> wbPreferencesProvider;

  private final Provider<Account> accountProvider;

  /**
   * The handler and the cache below share the type parameters GetWordBankRequest and WBState, so
   * the module receives both with matching request and state types.
   */
  private final Provider<RequestHandler<GetWordBankRequest, WBState>> requestHandlerProvider;

  private final Provider<Cache<GetWordBankRequest, WBState>> cacheProvider;

  private final Provider<RequestsSessionController> sessionControllerProvider;

  public WordBankModule_ProvideWordBankFactory(WordBankModule module,
      Provider<WBOffline> offlineProvider, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<WBLogger> wbLoggerProvider, Provider<WBPreferences> wbPreferencesProvider,
      Provider<Account> accountProvider,
      Provider<RequestHandler<GetWordBankRequest, WBState>> requestHandlerProvider,
      Provider<Cache<GetWordBankRequest, WBState>> cacheProvider,
      Provider<RequestsSessionController> sessionControllerProvider) {
    this.module = module;
    this.offlineProvider = offlineProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.innovativeAPIProvider = innovativeAPIProvider;
    this.wbLoggerProvider = wbLoggerProvider;
    this.wbPreferencesProvider = wbPreferencesProvider;
    this.accountProvider = accountProvider;
    this.requestHandlerProvider = requestHandlerProvider;
    this.cacheProvider = cacheProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public WordBank get() {
    // All ten provider calls run on each invocation, left to right as written. A provider that
    // throws, such as one failing to build the request handler, aborts the call before the module
    // runs.
    return provideWordBank(module, offlineProvider.get(), contextProvider.get(), loggerProvider.get(), innovativeAPIProvider.get(), wbLoggerProvider.get(), wbPreferencesProvider.get(), accountProvider.get(), requestHandlerProvider.get(), cacheProvider.get(), sessionControllerProvider.get());
  }

  public static WordBankModule_ProvideWordBankFactory create(WordBankModule module,
      Provider<WBOffline> offlineProvider, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<WBLogger> wbLoggerProvider, Provider<WBPreferences> wbPreferencesProvider,
      Provider<Account> accountProvider,
      Provider<RequestHandler<GetWordBankRequest, WBState>> requestHandlerProvider,
      Provider<Cache<GetWordBankRequest, WBState>> cacheProvider,
      Provider<RequestsSessionController> sessionControllerProvider) {
    // Only stores the eleven references; none of the providers is called until get().
    return new WordBankModule_ProvideWordBankFactory(module, offlineProvider, contextProvider, loggerProvider, innovativeAPIProvider, wbLoggerProvider, wbPreferencesProvider, accountProvider, requestHandlerProvider, cacheProvider, sessionControllerProvider);
  }

  public static WordBank provideWordBank(WordBankModule instance, WBOffline offline,
      Context context, Logger logger, InnovativeAPI innovativeAPI, WBLogger wbLogger,
      WBPreferences wbPreferences, Account account,
      RequestHandler<GetWordBankRequest, WBState> requestHandler,
      Cache<GetWordBankRequest, WBState> cache, RequestsSessionController sessionController) {
    WordBank bank = instance.provideWordBank(offline, context, logger, innovativeAPI, wbLogger, wbPreferences, account, requestHandler, cache, sessionController);
    // The module's result must be non-null; otherwise a NullPointerException is thrown here.
    Preconditions.checkNotNullFromProvides(bank);
    return bank;
  }
}
