/*
 * Supplies a NewestViewModelFactory by pulling a newest-lessons request handler, its cache and the
 * session controller from their providers and handing them to
 * LibraryPresentationModule.provideNewestViewModelFactory. get() resolves the three providers and
 * passes the results to the static provideNewestViewModelFactory, which callers can also use
 * directly with ready-made objects. create() and the constructor only store the providers, so no
 * dependency is resolved until get() runs.
 */
package com.telnezo.jp.presentation.screens.browse.component;

import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.data.repository.newest.GetNewestRequest;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;
import com.telnezo.jp.presentation.screens.newest.NewestViewModelFactory;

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
public final class LibraryPresentationModule_ProvideNewestViewModelFactoryFactory implements Factory<NewestViewModelFactory> {
  /**
   * Module whose own provideNewestViewModelFactory method builds the result; this class only
   * gathers its arguments.
   */
  private final LibraryPresentationModule module;

  private final Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> newestRHProvider;

  private final Provider<Cache<GetNewestRequest, List<NewestLesson>>> cacheProvider;

  private final Provider<RequestsSessionController> sessionControllerProvider;

  /**
   * Assigns the module and providers without calling or checking them, so a null provider shows up
   * only when get() dereferences it.
   */
  public LibraryPresentationModule_ProvideNewestViewModelFactoryFactory(
      LibraryPresentationModule module,
      Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> newestRHProvider,
      Provider<Cache<GetNewestRequest, List<NewestLesson>>> cacheProvider,
      Provider<RequestsSessionController> sessionControllerProvider) {
    this.module = module;
    this.newestRHProvider = newestRHProvider;
    this.cacheProvider = cacheProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public NewestViewModelFactory get() {
    // Every call asks each provider again, left to right in argument order, so whether the same
    // handler, cache or controller comes back each time depends on how those providers are scoped,
    // not on this class.
    return provideNewestViewModelFactory(module, newestRHProvider.get(), cacheProvider.get(), sessionControllerProvider.get());
  }

  public static LibraryPresentationModule_ProvideNewestViewModelFactoryFactory create(
      LibraryPresentationModule module,
      Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> newestRHProvider,
      Provider<Cache<GetNewestRequest, List<NewestLesson>>> cacheProvider,
      Provider<RequestsSessionController> sessionControllerProvider) {
    // Static entry point equivalent to the constructor; it resolves nothing.
    return new LibraryPresentationModule_ProvideNewestViewModelFactoryFactory(module, newestRHProvider, cacheProvider, sessionControllerProvider);
  }

  public static NewestViewModelFactory provideNewestViewModelFactory(
      LibraryPresentationModule instance,
      RequestHandler<GetNewestRequest, List<NewestLesson>> newestRH,
      Cache<GetNewestRequest, List<NewestLesson>> cache,
      RequestsSessionController sessionController) {
    NewestViewModelFactory factory = instance.provideNewestViewModelFactory(newestRH, cache, sessionController);
    // Throws NullPointerException if the module method returned null, so a missing factory fails
    // here at injection rather than later inside a screen.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
