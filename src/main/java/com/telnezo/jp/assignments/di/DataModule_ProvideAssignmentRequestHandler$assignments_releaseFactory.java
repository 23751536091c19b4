/*
 * Provides the RequestHandler typed from GetAssignmentRequest to Assignment. get() resolves the
 * Api, the InternetConnectionService and the Account from their providers. It passes them, with
 * the stored DataModule, to the static provide method, which delegates to the module's
 * provideAssignmentRequestHandler$obvefen101 and rejects a null handler. Its result type matches
 * the rh input of the CachebleRH factory in this package.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.Api;
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest;
import com.telnezo.jp.assignments.domain.models.Assignment;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAssignmentRequestHandler$assignments_releaseFactory implements Factory<RequestHandler<GetAssignmentRequest, Assignment>> {
  private final DataModule module;

  private final Provider<Api> apiProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<Account> accountProvider;

  public DataModule_ProvideAssignmentRequestHandler$assignments_releaseFactory(DataModule module,
      Provider<Api> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RequestHandler<GetAssignmentRequest, Assignment> get() {
    // Each get() resolves all three dependencies again and calls the module afresh; no handler is
    // kept in this class.
    return provideAssignmentRequestHandler$assignments_release(module, apiProvider.get(), internetConnectionServiceProvider.get(), accountProvider.get());
  }

  public static DataModule_ProvideAssignmentRequestHandler$assignments_releaseFactory create(
      DataModule module, Provider<Api> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    return new DataModule_ProvideAssignmentRequestHandler$assignments_releaseFactory(module, apiProvider, internetConnectionServiceProvider, accountProvider);
  }

  /**
   * Can be called directly with ready dependencies, while get() is the lazy path through the
   * providers.
   */
  public static RequestHandler<GetAssignmentRequest, Assignment> provideAssignmentRequestHandler$assignments_release(
      DataModule instance, Api api, InternetConnectionService internetConnectionService,
      Account account) {
    RequestHandler<GetAssignmentRequest, Assignment> handler = instance.provideAssignmentRequestHandler$obvefen101(api, internetConnectionService, account);
    // checkNotNullFromProvides throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
