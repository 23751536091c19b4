/*
 * Supplies the LessonsListForSlider through LessonPresentationModule.provideLessonsListForSlider,
 * built from nine dependencies. The graph creates this factory through create with the module and
 * nine providers: request handlers and caches for path and newest-lesson requests, a handler for
 * downloaded paths, a LessonLoader, a RequestsSessionController, Preferences and a
 * UserLevelManager. Each get() resolves every provider anew in field order and passes the results
 * to the static provideLessonsListForSlider, which calls the module and stops on a null result.
 * The LessonLoader argument has the same type that
 * LessonPresentationModule_ProvideLessonLoaderFactory yields.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.data.repository.newest.GetNewestRequest;
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest;
import com.telnezo.jp.data.repository.path.GetPathRequest;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;
import com.telnezo.jp.domain.models.library.path.Path;
import com.telnezo.jp.domain.services.level.UserLevelManager;
import com.telnezo.jp.presentation.screens.lesson.LessonLoader;
import com.telnezo.jp.presentation.screens.lesson.slider.LessonsListForSlider;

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
public final class LessonPresentationModule_ProvideLessonsListForSliderFactory implements Factory<LessonsListForSlider> {
  /**
   * Module whose provideLessonsListForSlider method builds the slider list on every get() call.
   */
  private final LessonPresentationModule module;

  /**
   * The field named pathsRHProvider yields the RequestHandler that maps a GetPathRequest to a
   * Path. The next field supplies the Cache keyed by the same request type.
   */
  private final Provider<RequestHandler<GetPathRequest, Path>> pathsRHProvider;

  private final Provider<Cache<GetPathRequest, Path>> pathsCacheProvider;

  /**
   * Downloaded paths get their own RequestHandler keyed by GetDownloadedPathRequest, and no cache
   * is passed for it here.
   */
  private final Provider<RequestHandler<GetDownloadedPathRequest, Path>> getDownloadedPathRequestHandlerProvider;

  /**
   * Newest lessons come as a List of NewestLesson per GetNewestRequest, served by a handler and a
   * cache of matching generic types.
   */
  private final Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> newestRHProvider;

  private final Provider<Cache<GetNewestRequest, List<NewestLesson>>> newestCacheProvider;

  /**
   * The LessonLoader is requested through a provider, so each get() call asks for one again.
   */
  private final Provider<LessonLoader> lessonLoaderProvider;

  private final Provider<RequestsSessionController> sessionControllerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<UserLevelManager> levelManagerProvider;

  public LessonPresentationModule_ProvideLessonsListForSliderFactory(
      LessonPresentationModule module,
      Provider<RequestHandler<GetPathRequest, Path>> pathsRHProvider,
      Provider<Cache<GetPathRequest, Path>> pathsCacheProvider,
      Provider<RequestHandler<GetDownloadedPathRequest, Path>> getDownloadedPathRequestHandlerProvider,
      Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> newestRHProvider,
      Provider<Cache<GetNewestRequest, List<NewestLesson>>> newestCacheProvider,
      Provider<LessonLoader> lessonLoaderProvider,
      Provider<RequestsSessionController> sessionControllerProvider,
      Provider<Preferences> preferencesProvider, Provider<UserLevelManager> levelManagerProvider) {
    this.module = module;
    this.pathsRHProvider = pathsRHProvider;
    this.pathsCacheProvider = pathsCacheProvider;
    this.getDownloadedPathRequestHandlerProvider = getDownloadedPathRequestHandlerProvider;
    this.newestRHProvider = newestRHProvider;
    this.newestCacheProvider = newestCacheProvider;
    this.lessonLoaderProvider = lessonLoaderProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.levelManagerProvider = levelManagerProvider;
  }

  @Override
  public LessonsListForSlider get() {
    // Nine provider calls run left to right before the module method runs. With ten arguments, a
    // wrong order is caught only where the generic types differ, and the two Path handlers differ
    // only in their request type.
    return provideLessonsListForSlider(module, pathsRHProvider.get(), pathsCacheProvider.get(), getDownloadedPathRequestHandlerProvider.get(), newestRHProvider.get(), newestCacheProvider.get(), lessonLoaderProvider.get(), sessionControllerProvider.get(), preferencesProvider.get(), levelManagerProvider.get());
  }

  public static LessonPresentationModule_ProvideLessonsListForSliderFactory create(
      LessonPresentationModule module,
      Provider<RequestHandler<GetPathRequest, Path>> pathsRHProvider,
      Provider<Cache<GetPathRequest, Path>> pathsCacheProvider,
      Provider<RequestHandler<GetDownloadedPathRequest, Path>> getDownloadedPathRequestHandlerProvider,
      Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> newestRHProvider,
      Provider<Cache<GetNewestRequest, List<NewestLesson>>> newestCacheProvider,
      Provider<LessonLoader> lessonLoaderProvider,
      Provider<RequestsSessionController> sessionControllerProvider,
      Provider<Preferences> preferencesProvider, Provider<UserLevelManager> levelManagerProvider) {
    // Static entry point for the graph; it only calls the constructor with the same ten arguments.
    return new LessonPresentationModule_ProvideLessonsListForSliderFactory(module, pathsRHProvider, pathsCacheProvider, getDownloadedPathRequestHandlerProvider, newestRHProvider, newestCacheProvider, lessonLoaderProvider, sessionControllerProvider, preferencesProvider, levelManagerProvider);
  }

  public static LessonsListForSlider provideLessonsListForSlider(LessonPresentationModule instance,
      RequestHandler<GetPathRequest, Path> pathsRequestHandler,
      Cache<GetPathRequest, Path> pathsCache,
      RequestHandler<GetDownloadedPathRequest, Path> downloadedPathRequestHandler,
      RequestHandler<GetNewestRequest, List<NewestLesson>> newestRequestHandler,
      Cache<GetNewestRequest, List<NewestLesson>> newestCache, LessonLoader lessonLoader,
      RequestsSessionController sessionController, Preferences preferences,
      UserLevelManager levelManager) {
    // The module method receives path handler, path cache, downloaded-path handler, newest
    // handler, newest cache, loader, session controller, preferences and level manager, in the
    // same order as the fields.
    LessonsListForSlider slider = instance.provideLessonsListForSlider(pathsRequestHandler, pathsCache, downloadedPathRequestHandler, newestRequestHandler, newestCache, lessonLoader, sessionController, preferences, levelManager);
    // A null slider list from the module raises NullPointerException, so get() always returns an
    // instance or throws.
    Preconditions.checkNotNullFromProvides(slider);
    return slider;
  }
}
