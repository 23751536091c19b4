/*
 * Provides a CachebleRH for GetLibraryRequest by giving LibraryRepositoryModule a child
 * RequestHandler that returns a list of LibraryItem, plus a Cache for those lists. The factory
 * stores the module and the two providers. get() resolves the child handler and then the cache,
 * then calls the static method, which delegates to the module and checks for null. It mirrors the
 * completed-lessons CachebleRH factory, with library request and item types in place of completed
 * lessons.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH;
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
public final class LibraryRepositoryModule_ProvideCachebleGetLibraryRequestHandlerFactory implements Factory<CachebleRH<GetLibraryRequest, List<LibraryItem>>> {
    private final LibraryRepositoryModule module;

    /**
     * Supplies the handler that the CachebleRH wraps. It is looked up again on every get().
     */
    private final Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> childRequestHandlerProvider;

    /**
     * Its key and value types must match those of the child handler for the wrapper to compile.
     */
    private final Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider;

    public LibraryRepositoryModule_ProvideCachebleGetLibraryRequestHandlerFactory(LibraryRepositoryModule module, Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> childRequestHandlerProvider, Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider) {
        this.module = module;
        this.childRequestHandlerProvider = childRequestHandlerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public CachebleRH<GetLibraryRequest, List<LibraryItem>> get() {
        // Each call resolves both providers anew. Whether two wrappers share a child or a cache
        // depends on the bindings behind those providers.
        return provideCachebleGetLibraryRequestHandler(module, childRequestHandlerProvider.get(), cacheProvider.get());
    }

    public static LibraryRepositoryModule_ProvideCachebleGetLibraryRequestHandlerFactory create(LibraryRepositoryModule module, Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> childRequestHandlerProvider, Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider) {
        return new LibraryRepositoryModule_ProvideCachebleGetLibraryRequestHandlerFactory(module, childRequestHandlerProvider, cacheProvider);
    }

    /**
     * Parameter names differ from the field names (childRequest and libraryResultCache), but they
     * take the same values that get() resolves.
     */
    public static CachebleRH<GetLibraryRequest, List<LibraryItem>> provideCachebleGetLibraryRequestHandler(LibraryRepositoryModule instance, RequestHandler<GetLibraryRequest, List<LibraryItem>> childRequest, Cache<GetLibraryRequest, List<LibraryItem>> libraryResultCache) {
        CachebleRH<GetLibraryRequest, List<LibraryItem>> rh = instance.provideCachebleGetLibraryRequestHandler(childRequest, libraryResultCache);
        // Any null CachebleRH returned by the module throws a NullPointerException here.
        Preconditions.checkNotNullFromProvides(rh);
        return rh;
    }
}
