/*
 * Supplies a SearchLibraryViewModelFactory by resolving six dependencies and passing them to
 * LibraryPresentationModule.provideSearchLibraryViewModelFactory. These are a cache-first library
 * request handler, an all-lessons request handler with its flowable cache, the session controller,
 * the library filters and a searcher typed to SearchLibraryState. get() resolves the providers on
 * each call and delegates to the static provide method, which rejects a null result. create() only
 * wraps providers, so construction never triggers resolution of any dependency.
 */
package com.telnezo.jp.presentation.screens.browse.component;

import com.telnezo.jp.core.data.request_handler.FlowableCache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH;
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity;
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest;
import com.telnezo.jp.data.repository.library.GetLibraryRequest;
import com.telnezo.jp.domain.models.library.LibraryItem;
import com.telnezo.jp.presentation.screens.browse.search.Searcher;
import com.telnezo.jp.presentation.screens.browse.search.filter.LibraryFilters;
import com.telnezo.jp.presentation.screens.browse.search.library.SearchLibraryState;
import com.telnezo.jp.presentation.screens.browse.search.library.SearchLibraryViewModelFactory;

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
public final class LibraryPresentationModule_ProvideSearchLibraryViewModelFactoryFactory implements Factory<SearchLibraryViewModelFactory> {
  private final LibraryPresentationModule module;

  /**
   * Typed as the CacheFirstRH wrapper rather than the plain RequestHandler used for lessons, so
   * the graph must bind that exact wrapper type with these type arguments.
   */
  private final Provider<CacheFirstRH<GetLibraryRequest, List<LibraryItem>>> libraryRHProvider;

  private final Provider<RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>> lessonsRHProvider;

  /**
   * Flowable cache keyed by the same request type as lessonsRHProvider, so the handler and the
   * cache it is paired with describe the same all-lessons data.
   */
  private final Provider<FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>> lessonsCacheProvider;

  private final Provider<RequestsSessionController> sessionControllerProvider;

  private final Provider<LibraryFilters> libraryFiltersProvider;

  /**
   * Searcher parameterised by SearchLibraryState; a searcher for another state type would not
   * satisfy this provider.
   */
  private final Provider<Searcher<SearchLibraryState>> searcherProvider;

  /**
   * Only stores the module and providers; no provider is called or null-checked until get().
   */
  public LibraryPresentationModule_ProvideSearchLibraryViewModelFactoryFactory(
      LibraryPresentationModule module,
      Provider<CacheFirstRH<GetLibraryRequest, List<LibraryItem>>> libraryRHProvider,
      Provider<RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>> lessonsRHProvider,
      Provider<FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>> lessonsCacheProvider,
      Provider<RequestsSessionController> sessionControllerProvider,
      Provider<LibraryFilters> libraryFiltersProvider,
      Provider<Searcher<SearchLibraryState>> searcherProvider) {
    this.module = module;
    this.libraryRHProvider = libraryRHProvider;
    this.lessonsRHProvider = lessonsRHProvider;
    this.lessonsCacheProvider = lessonsCacheProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.libraryFiltersProvider = libraryFiltersProvider;
    this.searcherProvider = searcherProvider;
  }

  @Override
  public SearchLibraryViewModelFactory get() {
    // Each call re-queries all six providers in argument order, so a fresh factory and possibly
    // fresh dependencies result unless the providers themselves are scoped.
    return provideSearchLibraryViewModelFactory(module, libraryRHProvider.get(), lessonsRHProvider.get(), lessonsCacheProvider.get(), sessionControllerProvider.get(), libraryFiltersProvider.get(), searcherProvider.get());
  }

  public static LibraryPresentationModule_ProvideSearchLibraryViewModelFactoryFactory create(
      LibraryPresentationModule module,
      Provider<CacheFirstRH<GetLibraryRequest, List<LibraryItem>>> libraryRHProvider,
      Provider<RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>> lessonsRHProvider,
      Provider<FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>> lessonsCacheProvider,
      Provider<RequestsSessionController> sessionControllerProvider,
      Provider<LibraryFilters> libraryFiltersProvider,
      Provider<Searcher<SearchLibraryState>> searcherProvider) {
    // Static shorthand for the constructor that keeps the same parameter order.
    return new LibraryPresentationModule_ProvideSearchLibraryViewModelFactoryFactory(module, libraryRHProvider, lessonsRHProvider, lessonsCacheProvider, sessionControllerProvider, libraryFiltersProvider, searcherProvider);
  }

  public static SearchLibraryViewModelFactory provideSearchLibraryViewModelFactory(
      LibraryPresentationModule instance,
      CacheFirstRH<GetLibraryRequest, List<LibraryItem>> libraryRH,
      RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>> lessonsRH,
      FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>> lessonsCache,
      RequestsSessionController sessionController, LibraryFilters libraryFilters,
      Searcher<SearchLibraryState> searcher) {
    // Arguments are forwarded in the exact order of the module method's parameters; reordering the
    // module signature requires the same change here and in get().
    SearchLibraryViewModelFactory factory = instance.provideSearchLibraryViewModelFactory(libraryRH, lessonsRH, lessonsCache, sessionController, libraryFilters, searcher);
    // Throws NullPointerException when the module method returns null, so a null factory never
    // reaches the caller.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
