/*
 * Supplies a CacheFirstRH for GetLibraryRequest, built from a RequestHandler that returns a list
 * of LibraryItem and a Cache of the same key and value types. The constructor only stores the
 * module and the two providers. get() resolves the handler and then the cache, and the static
 * method passes both to LibraryRepositoryModule and throws if the module returns null. It takes
 * the same inputs as the cacheable library factory and differs only in the wrapper type it asks
 * the module for.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH;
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
public final class LibraryRepositoryModule_ProvideCacheFirstRequestHandlerFactory implements Factory<CacheFirstRH<GetLibraryRequest, List<LibraryItem>>> {
    private final LibraryRepositoryModule module;

    /**
     * Resolved lazily in get(). The handler is never looked up when the factory is only created.
     */
    private final Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider;

    /**
     * Delivered to the module under the parameter name getLibraryResultCache. The type is the same
     * Cache that the other library factories take.
     */
    private final Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider;

    public LibraryRepositoryModule_ProvideCacheFirstRequestHandlerFactory(LibraryRepositoryModule module, Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider, Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider) {
        this.module = module;
        this.getLibraryRequestHandlerProvider = getLibraryRequestHandlerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public CacheFirstRH<GetLibraryRequest, List<LibraryItem>> get() {
        // Handler first, cache second, which matches the parameter order of the static method.
        return provideCacheFirstRequestHandler(module, getLibraryRequestHandlerProvider.get(), cacheProvider.get());
    }

    public static LibraryRepositoryModule_ProvideCacheFirstRequestHandlerFactory create(LibraryRepositoryModule module, Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider, Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider) {
        return new LibraryRepositoryModule_ProvideCacheFirstRequestHandlerFactory(module, getLibraryRequestHandlerProvider, cacheProvider);
    }

    /**
     * Can be invoked directly with resolved values, bypassing the providers.
     */
    public static CacheFirstRH<GetLibraryRequest, List<LibraryItem>> provideCacheFirstRequestHandler(LibraryRepositoryModule instance, RequestHandler<GetLibraryRequest, List<LibraryItem>> getLibraryRequest, Cache<GetLibraryRequest, List<LibraryItem>> getLibraryResultCache) {
        CacheFirstRH<GetLibraryRequest, List<LibraryItem>> rh = instance.provideCacheFirstRequestHandler(getLibraryRequest, getLibraryResultCache);
        // A null CacheFirstRH from the module throws a NullPointerException here rather than
        // reaching a caller.
        Preconditions.checkNotNullFromProvides(rh);
        return rh;
    }
}
