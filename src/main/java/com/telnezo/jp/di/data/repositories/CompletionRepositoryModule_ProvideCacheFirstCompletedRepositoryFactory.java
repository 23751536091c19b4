/*
 * Builds the cache-first request handler for completed lessons, a CacheFirstRH keyed by
 * GetCompletedLessonsRequest that yields a List of PathwayCompletedLesson. It does this by passing
 * a child RequestHandler and a Cache of the same request and result types to
 * CompletionRepositoryModule. Both dependencies come through providers resolved at each get()
 * call. The Cache type matches what the completed-lessons cache factory in this package supplies,
 * and the resulting CacheFirstRH type matches one of the inputs of the completed repository
 * factory.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompletionRepositoryModule_ProvideCacheFirstCompletedRepositoryFactory implements Factory<CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> {
  private final CompletionRepositoryModule module;

  // The child handler and the cache must share the request and result types of the CacheFirstRH
  // being built, and the generic parameters make the compiler enforce this.
  private final Provider<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> childRequestHandlerProvider;

  private final Provider<Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> cacheProvider;

  public CompletionRepositoryModule_ProvideCacheFirstCompletedRepositoryFactory(
      CompletionRepositoryModule module,
      Provider<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> childRequestHandlerProvider,
      Provider<Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> cacheProvider) {
    this.module = module;
    this.childRequestHandlerProvider = childRequestHandlerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> get() {
    // The child handler is resolved before the cache. A provider that throws stops the build
    // before the module is ever called.
    return provideCacheFirstCompletedRepository(module, childRequestHandlerProvider.get(), cacheProvider.get());
  }

  public static CompletionRepositoryModule_ProvideCacheFirstCompletedRepositoryFactory create(
      CompletionRepositoryModule module,
      Provider<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> childRequestHandlerProvider,
      Provider<Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> cacheProvider) {
    return new CompletionRepositoryModule_ProvideCacheFirstCompletedRepositoryFactory(module, childRequestHandlerProvider, cacheProvider);
  }

  public static CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> provideCacheFirstCompletedRepository(
      CompletionRepositoryModule instance,
      RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> childRequestHandler,
      Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> cache) {
    // Static entry point for callers that already hold both dependencies. It still rejects a null
    // return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheFirstCompletedRepository(childRequestHandler, cache));
  }
}
