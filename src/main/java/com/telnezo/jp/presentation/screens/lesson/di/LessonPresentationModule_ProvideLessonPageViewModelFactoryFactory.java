/*
 * Supplies a LessonPageViewModelFactory by passing six dependencies to
 * LessonPresentationModule.provideLessonPageViewModelFactory. The graph builds this factory
 * through create with the module and providers for Storage, DownloadLessonService,
 * CompletionRepository, Logger, MediaServiceConnection and MediaPlayerManager. Each get() call
 * resolves all six providers anew and forwards the instances to the static
 * provideLessonPageViewModelFactory, which calls the module and stops on a null result. The object
 * produced here is itself a factory, and the module decides what it does with these dependencies.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.repository.CompletionRepository;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
import com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel.LessonPageViewModelFactory;
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager;
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection;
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
public final class LessonPresentationModule_ProvideLessonPageViewModelFactoryFactory implements Factory<LessonPageViewModelFactory> {
  /**
   * Holds the provideLessonPageViewModelFactory method that every get() call delegates to.
   */
  private final LessonPresentationModule module;

  private final Provider<Storage> storageProvider;

  private final Provider<DownloadLessonService> downloaderProvider;

  private final Provider<CompletionRepository> completionRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The media service connection and the player manager come from separate providers and reach the
   * module as two distinct arguments.
   */
  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  public LessonPresentationModule_ProvideLessonPageViewModelFactoryFactory(
      LessonPresentationModule module, Provider<Storage> storageProvider,
      Provider<DownloadLessonService> downloaderProvider,
      Provider<CompletionRepository> completionRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.downloaderProvider = downloaderProvider;
    this.completionRepositoryProvider = completionRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
  }

  @Override
  public LessonPageViewModelFactory get() {
    // Providers are asked left to right in the order storage, downloader, completion repository,
    // logger, media connection, player manager. A provider that throws stops the call before the
    // module is reached.
    return provideLessonPageViewModelFactory(module, storageProvider.get(), downloaderProvider.get(), completionRepositoryProvider.get(), loggerProvider.get(), mediaServiceConnectionProvider.get(), mediaPlayerManagerProvider.get());
  }

  public static LessonPresentationModule_ProvideLessonPageViewModelFactoryFactory create(
      LessonPresentationModule module, Provider<Storage> storageProvider,
      Provider<DownloadLessonService> downloaderProvider,
      Provider<CompletionRepository> completionRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider) {
    // Static entry point the graph uses; it does nothing beyond the constructor call.
    return new LessonPresentationModule_ProvideLessonPageViewModelFactoryFactory(module, storageProvider, downloaderProvider, completionRepositoryProvider, loggerProvider, mediaServiceConnectionProvider, mediaPlayerManagerProvider);
  }

  public static LessonPageViewModelFactory provideLessonPageViewModelFactory(
      LessonPresentationModule instance, Storage storage, DownloadLessonService downloader,
      CompletionRepository completionRepository, Logger logger,
      MediaServiceConnection mediaServiceConnection, MediaPlayerManager mediaPlayerManager) {
    // Argument order matches the module method's parameters, with storage first and the media
    // player manager last. Every parameter has a distinct type, so a swapped pair fails to
    // compile.
    LessonPageViewModelFactory factory = instance.provideLessonPageViewModelFactory(storage, downloader, completionRepository, logger, mediaServiceConnection, mediaPlayerManager);
    // A null from the module raises NullPointerException here, so callers of get() can rely on a
    // non-null factory.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
