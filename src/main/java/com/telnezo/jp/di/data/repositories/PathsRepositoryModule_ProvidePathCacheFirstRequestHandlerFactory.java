/*
 * Supplies a CacheFirstRH for GetPathRequest and Path by giving a RequestHandler and a Cache, each
 * from its own Provider, to PathsRepositoryModule.providePathCacheFirstRequestHandler. It takes
 * the same two dependency types as the cache-then-origin factory and differs only in which module
 * method it calls and which wrapper type it returns.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH;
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
public final class PathsRepositoryModule_ProvidePathCacheFirstRequestHandlerFactory implements Factory<CacheFirstRH<GetPathRequest, Path>> {
  private final PathsRepositoryModule module;

  // Holds the source handler that the CacheFirstRH is built around. Its types must match the
  // cache's, both GetPathRequest and Path.
  private final Provider<RequestHandler<GetPathRequest, Path>> dataSourceProvider;

  private final Provider<Cache<GetPathRequest, Path>> cacheProvider;

  public PathsRepositoryModule_ProvidePathCacheFirstRequestHandlerFactory(
      PathsRepositoryModule module,
      Provider<RequestHandler<GetPathRequest, Path>> dataSourceProvider,
      Provider<Cache<GetPathRequest, Path>> cacheProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheFirstRH<GetPathRequest, Path> get() {
    // The data source is resolved before the cache because Java evaluates arguments left to right.
    // No handler is kept, so each get makes a new module call.
    return providePathCacheFirstRequestHandler(module, dataSourceProvider.get(), cacheProvider.get());
  }

  public static PathsRepositoryModule_ProvidePathCacheFirstRequestHandlerFactory create(
      PathsRepositoryModule module,
      Provider<RequestHandler<GetPathRequest, Path>> dataSourceProvider,
      Provider<Cache<GetPathRequest, Path>> cacheProvider) {
    return new PathsRepositoryModule_ProvidePathCacheFirstRequestHandlerFactory(module, dataSourceProvider, cacheProvider);
  }

  public static CacheFirstRH<GetPathRequest, Path> providePathCacheFirstRequestHandler(
      PathsRepositoryModule instance, RequestHandler<GetPathRequest, Path> dataSource,
      Cache<GetPathRequest, Path> cache) {
    CacheFirstRH<GetPathRequest, Path> handler = instance.providePathCacheFirstRequestHandler(dataSource, cache);
    // If the module returns null, this throws a NullPointerException instead of handing null to an
    // injection site.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
