/*
 * Produces the handler for RefreshDownloadedPathRequest by combining a GetPathRequest handler, a
 * GetDownloadedPathRequest handler and the internet connection service. All three are passed to
 * PathsRepositoryModule.provideRefreshDownloadedPathRequestHandler. The result type is a plain
 * RequestHandler<RefreshDownloadedPathRequest, Path>, the same type the paths repository factory
 * takes for its refresh handler. Every get() builds through the module again, since no instance is
 * kept here.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH;
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest;
import com.telnezo.jp.data.repository.path.GetPathRequest;
import com.telnezo.jp.data.repository.path.RefreshDownloadedPathRequest;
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
public final class PathsRepositoryModule_ProvideRefreshDownloadedPathRequestHandlerFactory implements Factory<RequestHandler<RefreshDownloadedPathRequest, Path>> {
  private final PathsRepositoryModule module;

  /**
   * Declared as CachebleRH, a different type from the CacheThenOriginRH and CacheFirstRH used by
   * the repository factory. The GetPathRequest handler injected here therefore comes from
   * whichever binding exists for CachebleRH itself.
   */
  private final Provider<CachebleRH<GetPathRequest, Path>> getPathRequestHandlerProvider;

  private final Provider<RequestHandler<GetDownloadedPathRequest, Path>> getDownloadedPathRequestHandlerProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  public PathsRepositoryModule_ProvideRefreshDownloadedPathRequestHandlerFactory(
      PathsRepositoryModule module,
      Provider<CachebleRH<GetPathRequest, Path>> getPathRequestHandlerProvider,
      Provider<RequestHandler<GetDownloadedPathRequest, Path>> getDownloadedPathRequestHandlerProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    this.module = module;
    this.getPathRequestHandlerProvider = getPathRequestHandlerProvider;
    this.getDownloadedPathRequestHandlerProvider = getDownloadedPathRequestHandlerProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
  }

  @Override
  public RequestHandler<RefreshDownloadedPathRequest, Path> get() {
    // Providers are resolved in field order, with the connection service fetched last, before the
    // module is called.
    return provideRefreshDownloadedPathRequestHandler(module, getPathRequestHandlerProvider.get(), getDownloadedPathRequestHandlerProvider.get(), internetConnectionServiceProvider.get());
  }

  public static PathsRepositoryModule_ProvideRefreshDownloadedPathRequestHandlerFactory create(
      PathsRepositoryModule module,
      Provider<CachebleRH<GetPathRequest, Path>> getPathRequestHandlerProvider,
      Provider<RequestHandler<GetDownloadedPathRequest, Path>> getDownloadedPathRequestHandlerProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    return new PathsRepositoryModule_ProvideRefreshDownloadedPathRequestHandlerFactory(module, getPathRequestHandlerProvider, getDownloadedPathRequestHandlerProvider, internetConnectionServiceProvider);
  }

  /**
   * The parameter named service takes the value from internetConnectionServiceProvider. Callers
   * may pass ready objects here without any providers.
   */
  public static RequestHandler<RefreshDownloadedPathRequest, Path> provideRefreshDownloadedPathRequestHandler(
      PathsRepositoryModule instance, CachebleRH<GetPathRequest, Path> getPathRequestHandler,
      RequestHandler<GetDownloadedPathRequest, Path> getDownloadedPathRequestHandler,
      InternetConnectionService service) {
    // The module's result is checked for null, and a null raises a NullPointerException instead of
    // reaching the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshDownloadedPathRequestHandler(getPathRequestHandler, getDownloadedPathRequestHandler, service));
  }
}
