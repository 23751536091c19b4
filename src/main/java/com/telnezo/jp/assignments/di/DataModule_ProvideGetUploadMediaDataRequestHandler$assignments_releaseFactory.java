/*
 * Supplies a RequestHandler that accepts GetUploadMediaDataRequest and yields
 * GetUploadMediaDataResponse.Data, as a Dagger Factory built on DataModule. The factory holds the
 * module and three Providers. Each get() resolves the Api, InternetConnectionService and Account
 * at that moment and passes them to the static provide method. That method has the module build
 * the handler and refuses a null result.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.Api;
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest;
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse;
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
public final class DataModule_ProvideGetUploadMediaDataRequestHandler$assignments_releaseFactory implements Factory<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> {
  // Receiver for provideGetUploadMediaDataRequestHandler$obvefen101; the static provide method
  // takes it as an explicit argument instead of looking it up.
  private final DataModule module;

  private final Provider<Api> apiProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<Account> accountProvider;

  // Stores references only and resolves no provider, so a missing or failing dependency shows up
  // on the first get() rather than here.
  public DataModule_ProvideGetUploadMediaDataRequestHandler$assignments_releaseFactory(
      DataModule module, Provider<Api> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data> get() {
    // Java evaluates arguments left to right, so the Api is requested first, then the connection
    // service, then the account; if an earlier provider throws, the later ones are never asked.
    return provideGetUploadMediaDataRequestHandler$assignments_release(module, apiProvider.get(), internetConnectionServiceProvider.get(), accountProvider.get());
  }

  // Static counterpart of the constructor with the same four arguments; both produce an equivalent
  // factory.
  public static DataModule_ProvideGetUploadMediaDataRequestHandler$assignments_releaseFactory create(
      DataModule module, Provider<Api> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    return new DataModule_ProvideGetUploadMediaDataRequestHandler$assignments_releaseFactory(module, apiProvider, internetConnectionServiceProvider, accountProvider);
  }

  // Usable without a factory instance when the three dependencies are already resolved.
  public static RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data> provideGetUploadMediaDataRequestHandler$assignments_release(
      DataModule instance, Api api, InternetConnectionService internetConnectionService,
      Account account) {
    RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data> handler = instance.provideGetUploadMediaDataRequestHandler$obvefen101(api, internetConnectionService, account);
    // Throws NullPointerException if the module returned null, so get() yields a handler or an
    // exception, never null.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
