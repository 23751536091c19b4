/*
 * Supplies a CachebleRH for GetCompletedLessonsRequest by pairing a RequestHandler that yields a
 * list of PathwayCompletedLesson with a Cache keyed by the same request type. Construction only
 * stores the module and the two providers. Nothing is resolved until get(), which pulls the child
 * handler and the cache at that moment and passes them to the static provide method. That method
 * delegates to CompletionRepositoryModule and rejects a null result. The static create method does
 * nothing but call the constructor, so either can be used to wire the factory.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH;
import com.telnezo.jp.data.repository.completion.GetCompletedLessonsRequest;
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson;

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
public final class CompletionRepositoryModule_ProvideGetCompletedLessonsCachebleRequestHandlerFactory implements Factory<CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> {
    private final CompletionRepositoryModule module;

    /**
     * Resolved only inside get(), never in the constructor, so the child handler is not obtained
     * until the wrapper itself is first requested.
     */
    private final Provider<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> childRequestProvider;

    /**
     * Must use the same request and result types as the child handler, so that cached entries line
     * up with what the child returns.
     */
    private final Provider<Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> cacheProvider;

    public CompletionRepositoryModule_ProvideGetCompletedLessonsCachebleRequestHandlerFactory(CompletionRepositoryModule module, Provider<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> childRequestProvider, Provider<Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> cacheProvider) {
        this.module = module;
        this.childRequestProvider = childRequestProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> get() {
        // Java evaluates arguments left to right, so the child handler is fetched before the
        // cache. If the first provider throws, the cache provider is never asked. Each call to
        // get() asks both providers again, so whether results are shared depends on how those
        // providers are bound.
        return provideGetCompletedLessonsCachebleRequestHandler(module, childRequestProvider.get(), cacheProvider.get());
    }

    public static CompletionRepositoryModule_ProvideGetCompletedLessonsCachebleRequestHandlerFactory create(CompletionRepositoryModule module, Provider<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> childRequestProvider, Provider<Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> cacheProvider) {
        return new CompletionRepositoryModule_ProvideGetCompletedLessonsCachebleRequestHandlerFactory(module, childRequestProvider, cacheProvider);
    }

    /**
     * Takes already resolved arguments, so it can be called directly without going through a
     * factory instance and its providers.
     */
    public static CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> provideGetCompletedLessonsCachebleRequestHandler(CompletionRepositoryModule instance, RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> childRequest, Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> cache) {
        CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> rh = instance.provideGetCompletedLessonsCachebleRequestHandler(childRequest, cache);
        // Throws a NullPointerException if the module method returned null, so a null wrapper
        // never reaches a consumer.
        Preconditions.checkNotNullFromProvides(rh);
        return rh;
    }
}
