/*
 * Supplies a CacheFirstRH for GetAllLessonsRequest with lists of AllLessonItem. It hands an
 * underlying RequestHandler and a Cache to the module's provideCacheFirstRequestHandler. The
 * handler and the cache share the same request and result type parameters, which ties both to one
 * key type and one value type. Each get() resolves the two providers afresh, while create and the
 * constructor only store them.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH;
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest;
import com.telnezo.jp.domain.models.library.AllLessonItem;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AllLessonsDataModule_ProvideCacheFirstRequestHandlerFactory implements Factory<CacheFirstRH<GetAllLessonsRequest, List<AllLessonItem>>> {
  private final AllLessonsDataModule module;

  // The handler that the cache-first wrapper is built around. It is passed as the first argument,
  // ahead of the cache.
  private final Provider<RequestHandler<GetAllLessonsRequest, List<AllLessonItem>>> getLibraryRequestHandlerProvider;

  private final Provider<Cache<GetAllLessonsRequest, List<AllLessonItem>>> cacheProvider;

  public AllLessonsDataModule_ProvideCacheFirstRequestHandlerFactory(AllLessonsDataModule module,
      Provider<RequestHandler<GetAllLessonsRequest, List<AllLessonItem>>> getLibraryRequestHandlerProvider,
      Provider<Cache<GetAllLessonsRequest, List<AllLessonItem>>> cacheProvider) {
    this.module = module;
    this.getLibraryRequestHandlerProvider = getLibraryRequestHandlerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheFirstRH<GetAllLessonsRequest, List<AllLessonItem>> get() {
    // The handler is resolved before the cache. A failure in either provider stops the wrapper
    // from being built, so there is never a wrapper with only one of the two parts.
    return provideCacheFirstRequestHandler(module, getLibraryRequestHandlerProvider.get(), cacheProvider.get());
  }

  public static AllLessonsDataModule_ProvideCacheFirstRequestHandlerFactory create(
      AllLessonsDataModule module,
      Provider<RequestHandler<GetAllLessonsRequest, List<AllLessonItem>>> getLibraryRequestHandlerProvider,
      Provider<Cache<GetAllLessonsRequest, List<AllLessonItem>>> cacheProvider) {
    return new AllLessonsDataModule_ProvideCacheFirstRequestHandlerFactory(module, getLibraryRequestHandlerProvider, cacheProvider);
  }

  public static CacheFirstRH<GetAllLessonsRequest, List<AllLessonItem>> provideCacheFirstRequestHandler(
      AllLessonsDataModule instance,
      RequestHandler<GetAllLessonsRequest, List<AllLessonItem>> getLibraryRequestHandler,
      Cache<GetAllLessonsRequest, List<AllLessonItem>> cache) {
    // The module's result is checked for null, and a null wrapper throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheFirstRequestHandler(getLibraryRequestHandler, cache));
  }
}
