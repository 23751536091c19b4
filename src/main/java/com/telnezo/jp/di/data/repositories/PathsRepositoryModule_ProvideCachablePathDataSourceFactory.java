/*
 * Wraps a RequestHandler for GetPathRequest, together with a Cache of the same key and value
 * types, into a CachebleRH by way of PathsRepositoryModule. Unlike the library and newest
 * factories, the result is a single Path rather than a list. get() reads the child handler, then
 * the cache, and passes both to the static provideCachablePathDataSource, which calls the module
 * and rejects null.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH;
import com.telnezo.jp.data.repository.path.GetPathRequest;
import com.telnezo.jp.domain.models.library.path.Path;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PathsRepositoryModule_ProvideCachablePathDataSourceFactory implements Factory<CachebleRH<GetPathRequest, Path>> {
  private final PathsRepositoryModule module;

  /**
   * The wrapped handler; its types match the cache's, so both answer the same request with the
   * same result type.
   */
  private final Provider<RequestHandler<GetPathRequest, Path>> childProvider;

  private final Provider<Cache<GetPathRequest, Path>> cacheProvider;

  public PathsRepositoryModule_ProvideCachablePathDataSourceFactory(PathsRepositoryModule module,
      Provider<RequestHandler<GetPathRequest, Path>> childProvider,
      Provider<Cache<GetPathRequest, Path>> cacheProvider) {
    this.module = module;
    this.childProvider = childProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CachebleRH<GetPathRequest, Path> get() {
    // The module is called again on each get(), and nothing is stored between calls.
    return provideCachablePathDataSource(module, childProvider.get(), cacheProvider.get());
  }

  public static PathsRepositoryModule_ProvideCachablePathDataSourceFactory create(
      PathsRepositoryModule module, Provider<RequestHandler<GetPathRequest, Path>> childProvider,
      Provider<Cache<GetPathRequest, Path>> cacheProvider) {
    return new PathsRepositoryModule_ProvideCachablePathDataSourceFactory(module, childProvider, cacheProvider);
  }

  /**
   * Direct route for callers that already hold a built handler and cache.
   */
  public static CachebleRH<GetPathRequest, Path> provideCachablePathDataSource(
      PathsRepositoryModule instance, RequestHandler<GetPathRequest, Path> child,
      Cache<GetPathRequest, Path> cache) {
    CachebleRH<GetPathRequest, Path> rh = instance.provideCachablePathDataSource(child, cache);
    // NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(rh);
    return rh;
  }
}
