/*
 * Supplies a PathsRepository to Dagger's object graph. It takes four request handlers from their
 * providers and hands them to PathsRepositoryModule.providePathsRepository. get() is the entry
 * point used at injection time. create() only wires the providers, and the static
 * providePathsRepository lets callers pass ready handlers with no providers at all. Nothing is
 * cached here, so each get() resolves every provider again and asks the module for a fresh result,
 * which must not be null.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheThenOriginRH;
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest;
import com.telnezo.jp.data.repository.path.GetPathRequest;
import com.telnezo.jp.data.repository.path.RefreshDownloadedPathRequest;
import com.telnezo.jp.domain.data.repository.PathsRepository;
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
public final class PathsRepositoryModule_ProvidePathsRepositoryFactory implements Factory<PathsRepository> {
  /**
   * Module instance whose providePathsRepository method does the actual construction; this class
   * only forwards to it.
   */
  private final PathsRepositoryModule module;

  private final Provider<CacheThenOriginRH<GetPathRequest, Path>> getPathRequestHandlerProvider;

  /**
   * Second handler for the same GetPathRequest/Path pair as the field above. It is bound through
   * the CacheFirstRH type instead of CacheThenOriginRH, so the module receives two separate
   * bindings for one request type.
   */
  private final Provider<CacheFirstRH<GetPathRequest, Path>> getPathCacheFirstRequestHandlerProvider;

  private final Provider<RequestHandler<GetDownloadedPathRequest, Path>> getDownloadedPathRequestHandlerProvider;

  private final Provider<RequestHandler<RefreshDownloadedPathRequest, Path>> refreshDownloadedPathRequestHandlerProvider;

  public PathsRepositoryModule_ProvidePathsRepositoryFactory(PathsRepositoryModule module,
      Provider<CacheThenOriginRH<GetPathRequest, Path>> getPathRequestHandlerProvider,
      Provider<CacheFirstRH<GetPathRequest, Path>> getPathCacheFirstRequestHandlerProvider,
      Provider<RequestHandler<GetDownloadedPathRequest, Path>> getDownloadedPathRequestHandlerProvider,
      Provider<RequestHandler<RefreshDownloadedPathRequest, Path>> refreshDownloadedPathRequestHandlerProvider) {
    this.module = module;
    this.getPathRequestHandlerProvider = getPathRequestHandlerProvider;
    this.getPathCacheFirstRequestHandlerProvider = getPathCacheFirstRequestHandlerProvider;
    this.getDownloadedPathRequestHandlerProvider = getDownloadedPathRequestHandlerProvider;
    this.refreshDownloadedPathRequestHandlerProvider = refreshDownloadedPathRequestHandlerProvider;
  }

  @Override
  public PathsRepository get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order before
    // the module runs. A provider that throws stops the call before any repository is built.
    return providePathsRepository(module, getPathRequestHandlerProvider.get(), getPathCacheFirstRequestHandlerProvider.get(), getDownloadedPathRequestHandlerProvider.get(), refreshDownloadedPathRequestHandlerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only stores the providers and resolves none of them.
   */
  public static PathsRepositoryModule_ProvidePathsRepositoryFactory create(PathsRepositoryModule module,
      Provider<CacheThenOriginRH<GetPathRequest, Path>> getPathRequestHandlerProvider,
      Provider<CacheFirstRH<GetPathRequest, Path>> getPathCacheFirstRequestHandlerProvider,
      Provider<RequestHandler<GetDownloadedPathRequest, Path>> getDownloadedPathRequestHandlerProvider,
      Provider<RequestHandler<RefreshDownloadedPathRequest, Path>> refreshDownloadedPathRequestHandlerProvider) {
    return new PathsRepositoryModule_ProvidePathsRepositoryFactory(module, getPathRequestHandlerProvider, getPathCacheFirstRequestHandlerProvider, getDownloadedPathRequestHandlerProvider, refreshDownloadedPathRequestHandlerProvider);
  }

  public static PathsRepository providePathsRepository(PathsRepositoryModule instance,
      CacheThenOriginRH<GetPathRequest, Path> getPathRequestHandler,
      CacheFirstRH<GetPathRequest, Path> getPathCacheFirstRequestHandler,
      RequestHandler<GetDownloadedPathRequest, Path> getDownloadedPathRequestHandler,
      RequestHandler<RefreshDownloadedPathRequest, Path> refreshDownloadedPathRequestHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePathsRepository(getPathRequestHandler, getPathCacheFirstRequestHandler, getDownloadedPathRequestHandler, refreshDownloadedPathRequestHandler));
  }
}
