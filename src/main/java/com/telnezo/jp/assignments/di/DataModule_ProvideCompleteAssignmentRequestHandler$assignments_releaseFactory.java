/*
 * Provides the RequestHandler typed from CompleteAssignmentRequest to
 * CompleteAssignmentResponse.Data. It takes the same three inputs as the GetAssignmentRequest
 * handler factory, the Api, InternetConnectionService and Account, but calls the module's
 * provideCompleteAssignmentRequestHandler$obvefen101. get() resolves the inputs lazily, and the
 * static provide method checks that the result is not null.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.Api;
import com.telnezo.jp.assignments.data.requests.CompleteAssignmentRequest;
import com.telnezo.jp.assignments.data.responses.CompleteAssignmentResponse;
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
public final class DataModule_ProvideCompleteAssignmentRequestHandler$assignments_releaseFactory implements Factory<RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data>> {
  private final DataModule module;

  private final Provider<Api> apiProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<Account> accountProvider;

  /**
   * Only stores the providers; create builds the same object.
   */
  public DataModule_ProvideCompleteAssignmentRequestHandler$assignments_releaseFactory(
      DataModule module, Provider<Api> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data> get() {
    // Providers are read in parameter order: the Api, then the connection service, then the
    // Account. All three are requested on each call.
    return provideCompleteAssignmentRequestHandler$assignments_release(module, apiProvider.get(), internetConnectionServiceProvider.get(), accountProvider.get());
  }

  public static DataModule_ProvideCompleteAssignmentRequestHandler$assignments_releaseFactory create(
      DataModule module, Provider<Api> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    return new DataModule_ProvideCompleteAssignmentRequestHandler$assignments_releaseFactory(module, apiProvider, internetConnectionServiceProvider, accountProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies. The result type uses
   * the nested Data class, not the whole response type.
   */
  public static RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data> provideCompleteAssignmentRequestHandler$assignments_release(
      DataModule instance, Api api, InternetConnectionService internetConnectionService,
      Account account) {
    RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data> handler = instance.provideCompleteAssignmentRequestHandler$obvefen101(api, internetConnectionService, account);
    // Throws NullPointerException if the module returned no handler.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
