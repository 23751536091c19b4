/*
 * Supplies the RequestHandler for GetPathRequest and Path by giving three dependencies, an
 * InnovativeAPI, the Account and an InternetConnectionService, to
 * PathsRepositoryModule.providePathDataSource. The handler type it returns is the one the
 * cache-first and cache-then-origin factories take through dataSourceProvider. get resolves the
 * three providers and delegates to the static method, which rejects a null result.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.data.repository.path.GetPathRequest;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.models.library.path.Path;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PathsRepositoryModule_ProvidePathDataSourceFactory implements Factory<RequestHandler<GetPathRequest, Path>> {
  private final PathsRepositoryModule module;

  // Holds the same InnovativeAPI type that the downloaded-path factory keeps as
  // innovativeAPIProvider; only the field name differs.
  private final Provider<InnovativeAPI> apiProvider;

  private final Provider<Account> accountProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  public PathsRepositoryModule_ProvidePathDataSourceFactory(PathsRepositoryModule module,
      Provider<InnovativeAPI> apiProvider, Provider<Account> accountProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    // The providers are only stored here; none is asked for a value until get runs.
    this.module = module;
    this.apiProvider = apiProvider;
    this.accountProvider = accountProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
  }

  @Override
  public RequestHandler<GetPathRequest, Path> get() {
    // Calls the three providers once each, in order: api, account, then internetConnectionService.
    // If any one throws, no handler is built.
    return providePathDataSource(module, apiProvider.get(), accountProvider.get(), internetConnectionServiceProvider.get());
  }

  public static PathsRepositoryModule_ProvidePathDataSourceFactory create(
      PathsRepositoryModule module, Provider<InnovativeAPI> apiProvider,
      Provider<Account> accountProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    // All three providers have distinct types, so passing them in the wrong order fails to
    // compile.
    return new PathsRepositoryModule_ProvidePathDataSourceFactory(module, apiProvider, accountProvider, internetConnectionServiceProvider);
  }

  public static RequestHandler<GetPathRequest, Path> providePathDataSource(
      PathsRepositoryModule instance, InnovativeAPI api, Account account,
      InternetConnectionService internetConnectionService) {
    RequestHandler<GetPathRequest, Path> handler = instance.providePathDataSource(api, account, internetConnectionService);
    // A null from the module throws a NullPointerException here, so a handler obtained through
    // this factory is never null.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
