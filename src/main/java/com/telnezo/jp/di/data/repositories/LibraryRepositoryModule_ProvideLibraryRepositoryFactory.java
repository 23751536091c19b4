/*
 * Builds a LibraryRepository by pulling a cache, two cache-and-origin request handlers and a
 * LibraryItemFetcher from their providers and passing them to LibraryRepositoryModule. The
 * constructor and create() only store the module and providers, and nothing is resolved until
 * get(). get() calls each provider once and forwards the four values to the static
 * provideLibraryRepository. That method calls the module and rejects a null result, so a module
 * that returns null fails here rather than where the repository is later used. No instance is
 * kept, so two get() calls mean two module calls.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheThenOriginRH;
import com.telnezo.jp.core.data.request_handler.wrappers.TryOriginThenCacheRH;
import com.telnezo.jp.data.repository.library.GetLibraryRequest;
import com.telnezo.jp.data.repository.library.LibraryItemFetcher;
import com.telnezo.jp.domain.data.repository.LibraryRepository;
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
public final class LibraryRepositoryModule_ProvideLibraryRepositoryFactory implements Factory<LibraryRepository> {
  /**
   * Does the actual construction through its provideLibraryRepository method and is held for the
   * factory's lifetime.
   */
  private final LibraryRepositoryModule module;

  private final Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider;

  private final Provider<CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>>> cacheThenOriginProvider;

  private final Provider<TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>>> tryOriginThenCacheProvider;

  private final Provider<LibraryItemFetcher> libraryItemFetcherProvider;

  public LibraryRepositoryModule_ProvideLibraryRepositoryFactory(LibraryRepositoryModule module,
      Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider,
      Provider<CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>>> cacheThenOriginProvider,
      Provider<TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>>> tryOriginThenCacheProvider,
      Provider<LibraryItemFetcher> libraryItemFetcherProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.cacheThenOriginProvider = cacheThenOriginProvider;
    this.tryOriginThenCacheProvider = tryOriginThenCacheProvider;
    this.libraryItemFetcherProvider = libraryItemFetcherProvider;
  }

  @Override
  public LibraryRepository get() {
    // Providers are read in parameter order: cache, cache-then-origin handler,
    // try-origin-then-cache handler, fetcher. If one throws, the later ones are never asked.
    return provideLibraryRepository(module, cacheProvider.get(), cacheThenOriginProvider.get(), tryOriginThenCacheProvider.get(), libraryItemFetcherProvider.get());
  }

  /**
   * Static alternative to the constructor; like it, it stores the providers without calling them.
   */
  public static LibraryRepositoryModule_ProvideLibraryRepositoryFactory create(LibraryRepositoryModule module,
      Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider,
      Provider<CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>>> cacheThenOriginProvider,
      Provider<TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>>> tryOriginThenCacheProvider,
      Provider<LibraryItemFetcher> libraryItemFetcherProvider) {
    return new LibraryRepositoryModule_ProvideLibraryRepositoryFactory(module, cacheProvider, cacheThenOriginProvider, tryOriginThenCacheProvider, libraryItemFetcherProvider);
  }

  /**
   * Entry point for callers that already hold the four values and need no providers; get() passes
   * through here as well.
   */
  public static LibraryRepository provideLibraryRepository(LibraryRepositoryModule instance,
      Cache<GetLibraryRequest, List<LibraryItem>> cache,
      CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>> cacheThenOrigin,
      TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>> tryOriginThenCache,
      LibraryItemFetcher libraryItemFetcher) {
    LibraryRepository repository = instance.provideLibraryRepository(cache, cacheThenOrigin, tryOriginThenCache, libraryItemFetcher);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
