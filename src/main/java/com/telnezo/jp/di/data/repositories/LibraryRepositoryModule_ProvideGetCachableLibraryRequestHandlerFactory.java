/*
 * Supplies a CacheThenOriginRH for library requests by taking a RequestHandler and a Cache, both
 * keyed by GetLibraryRequest, from two Dagger providers and handing them to
 * LibraryRepositoryModule.provideGetCachableLibraryRequestHandler. The constructor or create only
 * stores the module and the providers. get resolves the handler first and the cache second, then
 * the static provide method makes the module call and rejects a null result.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheThenOriginRH;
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
public final class LibraryRepositoryModule_ProvideGetCachableLibraryRequestHandlerFactory implements Factory<CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>>> {
    /**
     * Module instance whose provideGetCachableLibraryRequestHandler does the actual construction;
     * this class only gathers its arguments.
     */
    private final LibraryRepositoryModule module;

    private final Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider;

    private final Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider;

    public LibraryRepositoryModule_ProvideGetCachableLibraryRequestHandlerFactory(
            LibraryRepositoryModule module,
            Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider,
            Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider) {
        this.module = module;
        this.getLibraryRequestHandlerProvider = getLibraryRequestHandlerProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Each call resolves both providers again and calls the module again; this factory keeps no
     * instance, so any reuse depends on the providers' own scoping or on how the component wraps
     * the factory.
     */
    @Override
    public CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>> get() {
        return provideGetCachableLibraryRequestHandler(module, getLibraryRequestHandlerProvider.get(), cacheProvider.get());
    }

    public static LibraryRepositoryModule_ProvideGetCachableLibraryRequestHandlerFactory create(
            LibraryRepositoryModule module,
            Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider,
            Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider) {
        return new LibraryRepositoryModule_ProvideGetCachableLibraryRequestHandlerFactory(module, getLibraryRequestHandlerProvider, cacheProvider);
    }

    public static CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>> provideGetCachableLibraryRequestHandler(
            LibraryRepositoryModule instance,
            RequestHandler<GetLibraryRequest, List<LibraryItem>> getLibraryRequestHandler,
            Cache<GetLibraryRequest, List<LibraryItem>> cache) {
        // Dagger's checkNotNullFromProvides throws NullPointerException if the module method
        // returns null, so callers never receive a null handler from here.
        return Preconditions.checkNotNullFromProvides(instance.provideGetCachableLibraryRequestHandler(getLibraryRequestHandler, cache));
    }
}
