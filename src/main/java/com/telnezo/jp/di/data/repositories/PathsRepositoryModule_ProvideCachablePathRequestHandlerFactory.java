/*
 * Supplies a CacheThenOriginRH for GetPathRequest and Path by giving a RequestHandler and a Cache,
 * each taken from its own Provider, to PathsRepositoryModule.provideCachablePathRequestHandler.
 * Dagger calls create once to store the providers, then calls get each time the handler is needed.
 * The static provideCachablePathRequestHandler does the same delegation for callers that already
 * hold both objects.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheThenOriginRH;
import com.telnezo.jp.data.repository.path.GetPathRequest;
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
public final class PathsRepositoryModule_ProvideCachablePathRequestHandlerFactory implements Factory<CacheThenOriginRH<GetPathRequest, Path>> {
  // Every handler is built by this module's method, so any state the module keeps is shared by all
  // handlers this factory returns.
  private final PathsRepositoryModule module;

  private final Provider<RequestHandler<GetPathRequest, Path>> dataSourceProvider;

  private final Provider<Cache<GetPathRequest, Path>> cacheProvider;

  public PathsRepositoryModule_ProvideCachablePathRequestHandlerFactory(
      PathsRepositoryModule module,
      Provider<RequestHandler<GetPathRequest, Path>> dataSourceProvider,
      Provider<Cache<GetPathRequest, Path>> cacheProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheThenOriginRH<GetPathRequest, Path> get() {
    // Java evaluates arguments left to right, so the data source is asked for before the cache.
    // The factory keeps no built handler, so two calls to get make two module calls.
    return provideCachablePathRequestHandler(module, dataSourceProvider.get(), cacheProvider.get());
  }

  public static PathsRepositoryModule_ProvideCachablePathRequestHandlerFactory create(
      PathsRepositoryModule module,
      Provider<RequestHandler<GetPathRequest, Path>> dataSourceProvider,
      Provider<Cache<GetPathRequest, Path>> cacheProvider) {
    return new PathsRepositoryModule_ProvideCachablePathRequestHandlerFactory(module, dataSourceProvider, cacheProvider);
  }

  public static CacheThenOriginRH<GetPathRequest, Path> provideCachablePathRequestHandler(
      PathsRepositoryModule instance, RequestHandler<GetPathRequest, Path> dataSource,
      Cache<GetPathRequest, Path> cache) {
    CacheThenOriginRH<GetPathRequest, Path> handler = instance.provideCachablePathRequestHandler(dataSource, cache);
    // If the module returns null, this throws a NullPointerException, so null never reaches an
    // injection site.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
