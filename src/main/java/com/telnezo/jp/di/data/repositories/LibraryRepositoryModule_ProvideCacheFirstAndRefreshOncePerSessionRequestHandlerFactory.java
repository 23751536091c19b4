/*
 * Creates a RefreshOncePerSessionFlowableRH for GetLibraryRequest by combining a RequestHandler
 * that returns a list of LibraryItem, a Cache for those results and a RequestsSessionController.
 * The factory holds four values: the module and three providers. get() resolves the providers in
 * the order handler, cache, controller and passes them with the module to the static method. That
 * method delegates to LibraryRepositoryModule and fails on a null result. Unlike the cache-first
 * and cacheable library factories, this one also needs a RequestsSessionController.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.core.data.request_handler.wrappers.RefreshOncePerSessionFlowableRH;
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
public final class LibraryRepositoryModule_ProvideCacheFirstAndRefreshOncePerSessionRequestHandlerFactory implements Factory<RefreshOncePerSessionFlowableRH<GetLibraryRequest, List<LibraryItem>>> {
    private final LibraryRepositoryModule module;

    /**
     * Source of the handler that actually produces the library list, which the returned wrapper is
     * built around.
     */
    private final Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider;

    /**
     * Must share the GetLibraryRequest key type and the List of LibraryItem value type with the
     * handler above.
     */
    private final Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider;

    /**
     * The controller is handed to the module as is. This factory does not read or change session
     * state.
     */
    private final Provider<RequestsSessionController> sessionControllerProvider;

    public LibraryRepositoryModule_ProvideCacheFirstAndRefreshOncePerSessionRequestHandlerFactory(LibraryRepositoryModule module, Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider, Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider, Provider<RequestsSessionController> sessionControllerProvider) {
        this.module = module;
        this.getLibraryRequestHandlerProvider = getLibraryRequestHandlerProvider;
        this.cacheProvider = cacheProvider;
        this.sessionControllerProvider = sessionControllerProvider;
    }

    @Override
    public RefreshOncePerSessionFlowableRH<GetLibraryRequest, List<LibraryItem>> get() {
        // Three provider lookups per call, in argument order. If the cache provider throws, the
        // handler has already been resolved but the controller has not.
        return provideCacheFirstAndRefreshOncePerSessionRequestHandler(module, getLibraryRequestHandlerProvider.get(), cacheProvider.get(), sessionControllerProvider.get());
    }

    public static LibraryRepositoryModule_ProvideCacheFirstAndRefreshOncePerSessionRequestHandlerFactory create(LibraryRepositoryModule module, Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider, Provider<Cache<GetLibraryRequest, List<LibraryItem>>> cacheProvider, Provider<RequestsSessionController> sessionControllerProvider) {
        return new LibraryRepositoryModule_ProvideCacheFirstAndRefreshOncePerSessionRequestHandlerFactory(module, getLibraryRequestHandlerProvider, cacheProvider, sessionControllerProvider);
    }

    /**
     * The static form lets all three dependencies be supplied directly, with no providers
     * involved.
     */
    public static RefreshOncePerSessionFlowableRH<GetLibraryRequest, List<LibraryItem>> provideCacheFirstAndRefreshOncePerSessionRequestHandler(LibraryRepositoryModule instance, RequestHandler<GetLibraryRequest, List<LibraryItem>> getLibraryRequest, Cache<GetLibraryRequest, List<LibraryItem>> cache, RequestsSessionController sessionController) {
        RefreshOncePerSessionFlowableRH<GetLibraryRequest, List<LibraryItem>> rh = instance.provideCacheFirstAndRefreshOncePerSessionRequestHandler(getLibraryRequest, cache, sessionController);
        // Rejects a null wrapper with a NullPointerException before it is returned.
        Preconditions.checkNotNullFromProvides(rh);
        return rh;
    }
}
