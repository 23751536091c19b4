/*
 * Creates a TryOriginThenCacheRH for library requests by giving LibraryRepositoryModule a plain
 * RequestHandler for GetLibraryRequest and a Cache keyed by the same request type. Both inputs are
 * resolved only when get() runs. They are then passed to the static
 * provideTryOriginThenCacheRequestHandler, which calls the module and rejects null. The resulting
 * type is the one LibraryRepositoryModule_ProvideLibraryRepositoryFactory takes as its third
 * input.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.TryOriginThenCacheRH;
import com.telnezo.jp.data.repository.library.GetLibraryRequest;
import com.telnezo.jp.domain.models.library.LibraryItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryRepositoryModule_ProvideTryOriginThenCacheRequestHandlerFactory implements Factory<TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>>> {
  private final LibraryRepositoryModule module;

  /**
   * Inner handler the wrapper receives. Its request and result types match those of cacheProvider,
   * so both can serve the same requests.
   */
  private final Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider;

  private final Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider;

  public LibraryRepositoryModule_ProvideTryOriginThenCacheRequestHandlerFactory(
      LibraryRepositoryModule module,
      Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider,
      Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider) {
    this.module = module;
    this.getLibraryRequestHandlerProvider = getLibraryRequestHandlerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>> get() {
    // The handler is requested before the cache, and the module is called again on every get().
    return provideTryOriginThenCacheRequestHandler(module, getLibraryRequestHandlerProvider.get(), cacheProvider.get());
  }

  public static LibraryRepositoryModule_ProvideTryOriginThenCacheRequestHandlerFactory create(
      LibraryRepositoryModule module,
      Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider,
      Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider) {
    return new LibraryRepositoryModule_ProvideTryOriginThenCacheRequestHandlerFactory(module, getLibraryRequestHandlerProvider, cacheProvider);
  }

  /**
   * Usable without providers when both parts are already built.
   */
  public static TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>> provideTryOriginThenCacheRequestHandler(
      LibraryRepositoryModule instance,
      RequestHandler<GetLibraryRequest, List<LibraryItem>> getLibraryRequestHandler,
      Cache<GetLibraryRequest, List<LibraryItem>> cache) {
    TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>> rh = instance.provideTryOriginThenCacheRequestHandler(getLibraryRequestHandler, cache);
    // A null from the module ends here as a NullPointerException.
    Preconditions.checkNotNullFromProvides(rh);
    return rh;
  }
}
