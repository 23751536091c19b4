/*
 * Builds a RequestHandler mapping a GetNewestRequest to a List<NewestLesson> from an
 * InnovativeAPI, the Account and an InternetConnectionService. get() reads the three providers in
 * that order and hands the values to the static provideRequestHandler. That method asks
 * NewestRepositoryModule for the handler and rejects a null result.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.data.repository.newest.GetNewestRequest;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;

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
public final class NewestRepositoryModule_ProvideRequestHandlerFactory implements Factory<RequestHandler<GetNewestRequest, List<NewestLesson>>> {
  private final NewestRepositoryModule module;

  /**
   * All three providers are held unresolved, so a failure in any of them surfaces only when get()
   * runs.
   */
  private final Provider<InnovativeAPI> innovativeAPIProvider;

  private final Provider<Account> accountProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  public NewestRepositoryModule_ProvideRequestHandlerFactory(NewestRepositoryModule module,
      Provider<InnovativeAPI> innovativeAPIProvider, Provider<Account> accountProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    this.module = module;
    this.innovativeAPIProvider = innovativeAPIProvider;
    this.accountProvider = accountProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
  }

  @Override
  public RequestHandler<GetNewestRequest, List<NewestLesson>> get() {
    // Each call leads to a new module call, and the account passed is whatever accountProvider
    // returns at that moment.
    return provideRequestHandler(module, innovativeAPIProvider.get(), accountProvider.get(), internetConnectionServiceProvider.get());
  }

  public static NewestRepositoryModule_ProvideRequestHandlerFactory create(
      NewestRepositoryModule module, Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<Account> accountProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    return new NewestRepositoryModule_ProvideRequestHandlerFactory(module, innovativeAPIProvider, accountProvider, internetConnectionServiceProvider);
  }

  /**
   * Lets code that already owns the three services build the handler without providers.
   */
  public static RequestHandler<GetNewestRequest, List<NewestLesson>> provideRequestHandler(
      NewestRepositoryModule instance, InnovativeAPI innovativeAPI, Account account,
      InternetConnectionService internetConnectionService) {
    RequestHandler<GetNewestRequest, List<NewestLesson>> handler = instance.provideRequestHandler(innovativeAPI, account, internetConnectionService);
    // A null handler from the module causes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
