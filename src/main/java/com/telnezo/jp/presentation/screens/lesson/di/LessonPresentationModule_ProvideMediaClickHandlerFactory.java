/*
 * Supplies a MediaClickHandler by passing a UrlHelper, a CurrentLessonHolder, a LogTracker and a
 * MediaServiceConnection to LessonPresentationModule.provideMediaClickHandler. The graph builds
 * this factory through create, and each get() resolves the four providers in order and forwards
 * the results to the static provideMediaClickHandler, which rejects a null handler. The factory
 * holds no handler between calls.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.CurrentLessonHolder;
import com.telnezo.jp.domain.services.logs.LogTracker;
import com.telnezo.jp.domain.services.url.UrlHelper;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.MediaClickHandler;
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonPresentationModule_ProvideMediaClickHandlerFactory implements Factory<MediaClickHandler> {
  private final LessonPresentationModule module;

  private final Provider<UrlHelper> urlHelperProvider;

  /**
   * The field named mainLoginProvider yields the CurrentLessonHolder passed as the second
   * dependency. In create, the same provider arrives under the parameter name
   * currentLessonHolderProvider.
   */
  private final Provider<CurrentLessonHolder> mainLoginProvider;

  private final Provider<LogTracker> logTrackerProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  public LessonPresentationModule_ProvideMediaClickHandlerFactory(LessonPresentationModule module,
      Provider<UrlHelper> urlHelperProvider,
      Provider<CurrentLessonHolder> mainLoginProvider,
      Provider<LogTracker> logTrackerProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    this.module = module;
    this.urlHelperProvider = urlHelperProvider;
    this.mainLoginProvider = mainLoginProvider;
    this.logTrackerProvider = logTrackerProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
  }

  @Override
  public MediaClickHandler get() {
    // Providers are asked in the order URL helper, lesson holder, log tracker, media connection.
    // An exception from any of them stops the call before the module runs.
    return provideMediaClickHandler(module, urlHelperProvider.get(), mainLoginProvider.get(), logTrackerProvider.get(), mediaServiceConnectionProvider.get());
  }

  public static LessonPresentationModule_ProvideMediaClickHandlerFactory create(
      LessonPresentationModule module, Provider<UrlHelper> urlHelperProvider,
      Provider<CurrentLessonHolder> currentLessonHolderProvider,
      Provider<LogTracker> logTrackerProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    // Only the parameter name differs from the constructor's; the provider lands in
    // mainLoginProvider.
    return new LessonPresentationModule_ProvideMediaClickHandlerFactory(module, urlHelperProvider, currentLessonHolderProvider, logTrackerProvider, mediaServiceConnectionProvider);
  }

  public static MediaClickHandler provideMediaClickHandler(LessonPresentationModule instance,
      UrlHelper urlHelper, CurrentLessonHolder currentLessonHolder, LogTracker logTracker,
      MediaServiceConnection mediaServiceConnection) {
    // The four arguments are of distinct types, so the compiler catches an ordering mistake.
    MediaClickHandler handler = instance.provideMediaClickHandler(urlHelper, currentLessonHolder, logTracker, mediaServiceConnection);
    // Throws NullPointerException on a null handler, so get() never returns null.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
