/*
 * Creates the RequestHandler that turns a TakeAssignmentRequest into TakeAssignmentResponse.Data,
 * as a Dagger Factory over DataModule. Its dependencies are the Api, an InternetConnectionService
 * and the Account. get() resolves them on every call and passes them to a static method that calls
 * provideTakeAssignmentRequestHandler$obvefen101 and rejects null.
 * DomainModule_ProvideAssignmentTaker$assignments_releaseFactory takes a Provider of exactly this
 * handler type, so this factory's result can be its input.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.Api;
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest;
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideTakeAssignmentRequestHandler$assignments_releaseFactory implements Factory<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> {
  // Receiver for the module's take-assignment method.
  private final DataModule module;

  private final Provider<Api> apiProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<Account> accountProvider;

  // Holds the providers lazily; none is invoked until get().
  public DataModule_ProvideTakeAssignmentRequestHandler$assignments_releaseFactory(
      DataModule module, Provider<Api> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data> get() {
    // The three providers are called left to right (Api, connection service, account) each time
    // this runs.
    return provideTakeAssignmentRequestHandler$assignments_release(module, apiProvider.get(), internetConnectionServiceProvider.get(), accountProvider.get());
  }

  public static DataModule_ProvideTakeAssignmentRequestHandler$assignments_releaseFactory create(
      DataModule module, Provider<Api> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    return new DataModule_ProvideTakeAssignmentRequestHandler$assignments_releaseFactory(module, apiProvider, internetConnectionServiceProvider, accountProvider);
  }

  // Callable directly with already-resolved arguments, skipping the providers entirely.
  public static RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data> provideTakeAssignmentRequestHandler$assignments_release(
      DataModule instance, Api api, InternetConnectionService internetConnectionService,
      Account account) {
    RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data> handler = instance.provideTakeAssignmentRequestHandler$obvefen101(api, internetConnectionService, account);
    // Throws NullPointerException on a null handler, so consumers such as the assignment taker
    // never receive null from this binding.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
