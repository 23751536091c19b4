/*
 * Builds a GetPlaylistRequestHandler from the API client, the internet connection service and the
 * current Account. It does this by delegating to
 * PathsRepositoryModule.providePlaylistRequestHandler. get() resolves the three providers and
 * passes them on, while the static method accepts ready objects directly.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.data.request.GetPlaylistRequestHandler;
import com.telnezo.jp.domain.data.network.InnovativeAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PathsRepositoryModule_ProvidePlaylistRequestHandlerFactory implements Factory<GetPlaylistRequestHandler> {
  private final PathsRepositoryModule module;

  private final Provider<InnovativeAPI> apiProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  /**
   * Resolved on every get(), so each handler receives the Account that the binding yields at that
   * moment, not one fixed when this factory was created.
   */
  private final Provider<Account> accountProvider;

  public PathsRepositoryModule_ProvidePlaylistRequestHandlerFactory(PathsRepositoryModule module,
      Provider<InnovativeAPI> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public GetPlaylistRequestHandler get() {
    // The providers are resolved in the order api, connection service, account, because Java
    // evaluates arguments left to right.
    return providePlaylistRequestHandler(module, apiProvider.get(), internetConnectionServiceProvider.get(), accountProvider.get());
  }

  public static PathsRepositoryModule_ProvidePlaylistRequestHandlerFactory create(PathsRepositoryModule module,
      Provider<InnovativeAPI> apiProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider) {
    return new PathsRepositoryModule_ProvidePlaylistRequestHandlerFactory(module, apiProvider, internetConnectionServiceProvider, accountProvider);
  }

  public static GetPlaylistRequestHandler providePlaylistRequestHandler(PathsRepositoryModule instance,
      InnovativeAPI api, InternetConnectionService internetConnectionService, Account account) {
    // A null from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistRequestHandler(api, internetConnectionService, account));
  }
}
