/*
 * Supplies a SearchNewestViewModelFactory by resolving a newest-lessons request handler, its
 * cache, a searcher for SearchNewestState and the session controller and passing them to
 * LibraryPresentationModule.provideSearchNewestViewModelFactory. get() resolves the providers and
 * calls the static provideSearchNewestViewModelFactory, which returns the module's result after a
 * null check. create() and the constructor only store providers. The handler and cache are the
 * same types the plain newest factory uses, so both screens can share those bindings.
 */
package com.telnezo.jp.presentation.screens.browse.component;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.data.repository.newest.GetNewestRequest;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;
import com.telnezo.jp.presentation.screens.browse.search.Searcher;
import com.telnezo.jp.presentation.screens.browse.search.newest.SearchNewestState;
import com.telnezo.jp.presentation.screens.browse.search.newest.SearchNewestViewModelFactory;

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
public final class LibraryPresentationModule_ProvideSearchNewestViewModelFactoryFactory implements Factory<SearchNewestViewModelFactory> {
  private final LibraryPresentationModule module;

  private final Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> newestRHProvider;

  /**
   * Cache keyed by GetNewestRequest holding lists of NewestLesson, matching the handler's request
   * and result types.
   */
  private final Provider<Cache<GetNewestRequest, List<NewestLesson>>> cacheProvider;

  /**
   * Searcher typed to SearchNewestState; the search library screen needs a separately bound
   * searcher for its own state type.
   */
  private final Provider<Searcher<SearchNewestState>> searcherProvider;

  private final Provider<RequestsSessionController> sessionControllerProvider;

  /**
   * Here the searcher comes before the session controller, unlike the newest factory, because
   * arguments follow the module method's parameter order.
   */
  public LibraryPresentationModule_ProvideSearchNewestViewModelFactoryFactory(
      LibraryPresentationModule module,
      Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> newestRHProvider,
      Provider<Cache<GetNewestRequest, List<NewestLesson>>> cacheProvider,
      Provider<Searcher<SearchNewestState>> searcherProvider,
      Provider<RequestsSessionController> sessionControllerProvider) {
    this.module = module;
    this.newestRHProvider = newestRHProvider;
    this.cacheProvider = cacheProvider;
    this.searcherProvider = searcherProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public SearchNewestViewModelFactory get() {
    // Resolves every provider anew on each call, in argument order; sharing of instances across
    // calls depends entirely on the providers' scoping.
    return provideSearchNewestViewModelFactory(module, newestRHProvider.get(), cacheProvider.get(), searcherProvider.get(), sessionControllerProvider.get());
  }

  public static LibraryPresentationModule_ProvideSearchNewestViewModelFactoryFactory create(
      LibraryPresentationModule module,
      Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> newestRHProvider,
      Provider<Cache<GetNewestRequest, List<NewestLesson>>> cacheProvider,
      Provider<Searcher<SearchNewestState>> searcherProvider,
      Provider<RequestsSessionController> sessionControllerProvider) {
    // Static equivalent of the constructor; nothing is resolved here.
    return new LibraryPresentationModule_ProvideSearchNewestViewModelFactoryFactory(module, newestRHProvider, cacheProvider, searcherProvider, sessionControllerProvider);
  }

  public static SearchNewestViewModelFactory provideSearchNewestViewModelFactory(
      LibraryPresentationModule instance,
      RequestHandler<GetNewestRequest, List<NewestLesson>> newestRH,
      Cache<GetNewestRequest, List<NewestLesson>> cache, Searcher<SearchNewestState> searcher,
      RequestsSessionController sessionController) {
    SearchNewestViewModelFactory factory = instance.provideSearchNewestViewModelFactory(newestRH, cache, searcher, sessionController);
    // Throws NullPointerException if the module returned null, failing at injection time instead
    // of when the screen first uses the factory.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
