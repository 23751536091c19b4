/*
 * Builds the RequestHandler that maps GradeAssignmentRequest to AssignmentResult, wrapping
 * DataModule as a Dagger Factory. It follows the same steps as the upload-media factory in this
 * package: keep the module and the Api, InternetConnectionService and Account providers, resolve
 * all three on every get(), and delegate to the module through a static method that rejects null.
 * Only the request and result types and the module method called differ.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.Api;
import com.telnezo.jp.assignments.data.requests.GradeAssignmentRequest;
import com.telnezo.jp.assignments.data.responses.AssignmentResult;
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
public final class DataModule_ProvideGradeAssignmentRequestHandler$assignments_releaseFactory implements Factory<RequestHandler<GradeAssignmentRequest, AssignmentResult>> {
  // Module whose provideGradeAssignmentRequestHandler$obvefen101 method does the actual
  // construction.
  private final DataModule module;

  private final Provider<Api> apiProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<Account> accountProvider;

  // Keeps providers unresolved, so constructing the factory is cheap and has no side effects on
  // the dependency graph.
  public DataModule_ProvideGradeAssignmentRequestHandler$assignments_releaseFactory(
      DataModule module, Provider<Api> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RequestHandler<GradeAssignmentRequest, AssignmentResult> get() {
    // Every call goes back to the three providers. Whether the handler shares an Api or Account
    // with other handlers therefore depends on how those providers are scoped, not on this class.
    return provideGradeAssignmentRequestHandler$assignments_release(module, apiProvider.get(), internetConnectionServiceProvider.get(), accountProvider.get());
  }

  public static DataModule_ProvideGradeAssignmentRequestHandler$assignments_releaseFactory create(
      DataModule module, Provider<Api> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    return new DataModule_ProvideGradeAssignmentRequestHandler$assignments_releaseFactory(module, apiProvider, internetConnectionServiceProvider, accountProvider);
  }

  // Static entry point that separates resolving dependencies, done in get(), from building the
  // handler, done here.
  public static RequestHandler<GradeAssignmentRequest, AssignmentResult> provideGradeAssignmentRequestHandler$assignments_release(
      DataModule instance, Api api, InternetConnectionService internetConnectionService,
      Account account) {
    RequestHandler<GradeAssignmentRequest, AssignmentResult> handler = instance.provideGradeAssignmentRequestHandler$obvefen101(api, internetConnectionService, account);
    // A null handler from the module ends here with NullPointerException instead of reaching the
    // code that injected it.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
