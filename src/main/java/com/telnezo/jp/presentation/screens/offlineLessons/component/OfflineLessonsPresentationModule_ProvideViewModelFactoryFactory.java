/*
 * Adapts the module's provideViewModelFactory method to Dagger's Factory interface. It holds the
 * module plus five dependency providers. Each get resolves them in the order storage, downloader,
 * paths fetcher, logger and media player manager, then passes the results to the module. The
 * static provideViewModelFactory lets callers that already hold concrete instances skip the
 * providers while keeping the null check.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.component;

import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
import com.telnezo.jp.presentation.screens.offlineLessons.viewModel.OfflineLessonsViewModelFactory;
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineLessonsPresentationModule_ProvideViewModelFactoryFactory implements Factory<OfflineLessonsViewModelFactory> {
  // The module instance is kept so that its own state is used for every construction.
  private final OfflineLessonsPresentationModule module;

  private final Provider<Storage> storageProvider;

  private final Provider<DownloadLessonService> downloaderProvider;

  private final Provider<DownloadedPathsFetcher> pathsFetcherProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  public OfflineLessonsPresentationModule_ProvideViewModelFactoryFactory(
      OfflineLessonsPresentationModule module, Provider<Storage> storageProvider,
      Provider<DownloadLessonService> downloaderProvider,
      Provider<DownloadedPathsFetcher> pathsFetcherProvider, Provider<Logger> loggerProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.downloaderProvider = downloaderProvider;
    this.pathsFetcherProvider = pathsFetcherProvider;
    this.loggerProvider = loggerProvider;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
  }

  // No caching here: every call resolves all five providers again and asks the module for a new
  // factory. The component's DoubleCheck wrapper is what limits this to once.
  @Override
  public OfflineLessonsViewModelFactory get() {
    return provideViewModelFactory(module, storageProvider.get(), downloaderProvider.get(), pathsFetcherProvider.get(), loggerProvider.get(), mediaPlayerManagerProvider.get());
  }

  // Arguments are stored without null checks, so a null provider only fails when get dereferences
  // it.
  public static OfflineLessonsPresentationModule_ProvideViewModelFactoryFactory create(
      OfflineLessonsPresentationModule module, Provider<Storage> storageProvider,
      Provider<DownloadLessonService> downloaderProvider,
      Provider<DownloadedPathsFetcher> pathsFetcherProvider, Provider<Logger> loggerProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider) {
    return new OfflineLessonsPresentationModule_ProvideViewModelFactoryFactory(module, storageProvider, downloaderProvider, pathsFetcherProvider, loggerProvider, mediaPlayerManagerProvider);
  }

  // The argument order must match the module method's parameter order, because the arguments are
  // forwarded positionally.
  public static OfflineLessonsViewModelFactory provideViewModelFactory(
      OfflineLessonsPresentationModule instance, Storage storage, DownloadLessonService downloader,
      DownloadedPathsFetcher pathsFetcher, Logger logger, MediaPlayerManager mediaPlayerManager) {
    OfflineLessonsViewModelFactory factory = instance.provideViewModelFactory(storage, downloader, pathsFetcher, logger, mediaPlayerManager);
    // A null returned by the module fails here with NullPointerException rather than reaching the
    // component's cache.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
