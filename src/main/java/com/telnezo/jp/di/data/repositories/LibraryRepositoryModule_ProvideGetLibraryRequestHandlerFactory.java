/*
 * Builds the RequestHandler that answers a GetLibraryRequest with a list of LibraryItem by
 * resolving six dependencies from Dagger providers and passing them to
 * LibraryRepositoryModule.provideGetLibraryRequestHandler. The dependencies are the InnovativeAPI,
 * the Account, the InternetConnectionService, a completed-lessons RequestHandler with its matching
 * Cache, and the LibraryCompletionUpdater. get resolves them in that order and delegates to the
 * static provide method, which makes the module call and rejects null. The returned type is the
 * same RequestHandler type that the cachable-handler factory asks for as its
 * getLibraryRequestHandler.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.data.repository.completion.GetCompletedLessonsRequest;
import com.telnezo.jp.data.repository.library.GetLibraryRequest;
import com.telnezo.jp.data.repository.library.LibraryCompletionUpdater;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson;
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
public final class LibraryRepositoryModule_ProvideGetLibraryRequestHandlerFactory implements Factory<RequestHandler<GetLibraryRequest, List<LibraryItem>>> {
    private final LibraryRepositoryModule module;

    private final Provider<InnovativeAPI> innovativeAPIProvider;

    private final Provider<Account> accountProvider;

    private final Provider<InternetConnectionService> internetConnectionServiceProvider;

    /**
     * The completed-lessons handler, and the cache below it, go straight to the module method; how
     * library results use them is decided there, not in this factory.
     */
    private final Provider<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completionRequestHandlerProvider;

    private final Provider<Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completionCacheProvider;

    /**
     * This is the same LibraryCompletionUpdater type that the cache and item-fetcher factories
     * also take, so whether they share one instance depends on the provider the component
     * supplies.
     */
    private final Provider<LibraryCompletionUpdater> completionUpdaterProvider;

    /**
     * Only stores the seven references; no dependency is created until get is called.
     */
    public LibraryRepositoryModule_ProvideGetLibraryRequestHandlerFactory(LibraryRepositoryModule module,
            Provider<InnovativeAPI> innovativeAPIProvider, Provider<Account> accountProvider,
            Provider<InternetConnectionService> internetConnectionServiceProvider,
            Provider<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completionRequestHandlerProvider,
            Provider<Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completionCacheProvider,
            Provider<LibraryCompletionUpdater> completionUpdaterProvider) {
        this.module = module;
        this.innovativeAPIProvider = innovativeAPIProvider;
        this.accountProvider = accountProvider;
        this.internetConnectionServiceProvider = internetConnectionServiceProvider;
        this.completionRequestHandlerProvider = completionRequestHandlerProvider;
        this.completionCacheProvider = completionCacheProvider;
        this.completionUpdaterProvider = completionUpdaterProvider;
    }

    @Override
    public RequestHandler<GetLibraryRequest, List<LibraryItem>> get() {
        // Java evaluates these arguments left to right, so the API is resolved first and the
        // updater last; if any provider throws, the later ones are not called and the module
        // method never runs.
        return provideGetLibraryRequestHandler(module, innovativeAPIProvider.get(), accountProvider.get(), internetConnectionServiceProvider.get(), completionRequestHandlerProvider.get(), completionCacheProvider.get(), completionUpdaterProvider.get());
    }

    public static LibraryRepositoryModule_ProvideGetLibraryRequestHandlerFactory create(LibraryRepositoryModule module,
            Provider<InnovativeAPI> innovativeAPIProvider, Provider<Account> accountProvider,
            Provider<InternetConnectionService> internetConnectionServiceProvider,
            Provider<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completionRequestHandlerProvider,
            Provider<Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completionCacheProvider,
            Provider<LibraryCompletionUpdater> completionUpdaterProvider) {
        return new LibraryRepositoryModule_ProvideGetLibraryRequestHandlerFactory(module, innovativeAPIProvider, accountProvider, internetConnectionServiceProvider, completionRequestHandlerProvider, completionCacheProvider, completionUpdaterProvider);
    }

    /**
     * Lets code that already holds the six instances build the handler without providers, with the
     * same null check that get applies.
     */
    public static RequestHandler<GetLibraryRequest, List<LibraryItem>> provideGetLibraryRequestHandler(
            LibraryRepositoryModule instance, InnovativeAPI innovativeAPI, Account account,
            InternetConnectionService internetConnectionService,
            RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> completionRequestHandler,
            Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> completionCache,
            LibraryCompletionUpdater completionUpdater) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetLibraryRequestHandler(innovativeAPI, account, internetConnectionService, completionRequestHandler, completionCache, completionUpdater));
    }
}
