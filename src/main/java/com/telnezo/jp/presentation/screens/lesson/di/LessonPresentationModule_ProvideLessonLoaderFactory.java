/*
 * Supplies a LessonLoader to the Dagger graph by handing four dependencies to
 * LessonPresentationModule.provideLessonLoader. The graph builds the factory through create with
 * the module and providers for LessonDetailsRepository, PathsRepository, DownloadLessonService and
 * Storage. Each get() call asks every provider for an instance at that moment and passes the
 * instances to the static provideLessonLoader, which calls the module and rejects a null result.
 * The factory keeps no loader of its own, so whether one loader is shared depends on how the graph
 * wraps this factory.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository;
import com.telnezo.jp.domain.data.repository.PathsRepository;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
import com.telnezo.jp.presentation.screens.lesson.LessonLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonPresentationModule_ProvideLessonLoaderFactory implements Factory<LessonLoader> {
  /**
   * The module instance whose provideLessonLoader method builds the loader on every get() call.
   */
  private final LessonPresentationModule module;

  private final Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider;

  private final Provider<PathsRepository> pathsRepositoryProvider;

  private final Provider<DownloadLessonService> downloaderProvider;

  private final Provider<Storage> storageProvider;

  public LessonPresentationModule_ProvideLessonLoaderFactory(LessonPresentationModule module,
      Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider,
      Provider<PathsRepository> pathsRepositoryProvider,
      Provider<DownloadLessonService> downloaderProvider, Provider<Storage> storageProvider) {
    this.module = module;
    this.lessonDetailsRepositoryProvider = lessonDetailsRepositoryProvider;
    this.pathsRepositoryProvider = pathsRepositoryProvider;
    this.downloaderProvider = downloaderProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public LessonLoader get() {
    // Java evaluates arguments left to right, so the providers are asked in field order on each
    // call, and an exception from any provider stops the call before the module method runs.
    return provideLessonLoader(module, lessonDetailsRepositoryProvider.get(), pathsRepositoryProvider.get(), downloaderProvider.get(), storageProvider.get());
  }

  public static LessonPresentationModule_ProvideLessonLoaderFactory create(
      LessonPresentationModule module,
      Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider,
      Provider<PathsRepository> pathsRepositoryProvider,
      Provider<DownloadLessonService> downloaderProvider, Provider<Storage> storageProvider) {
    // Same as calling the constructor; the graph uses this static entry point to build the
    // factory.
    return new LessonPresentationModule_ProvideLessonLoaderFactory(module, lessonDetailsRepositoryProvider, pathsRepositoryProvider, downloaderProvider, storageProvider);
  }

  public static LessonLoader provideLessonLoader(LessonPresentationModule instance,
      LessonDetailsRepository lessonDetailsRepository, PathsRepository pathsRepository,
      DownloadLessonService downloader, Storage storage) {
    // The static form takes ready instances instead of providers, so a caller that already holds
    // them can build a loader without this factory.
    LessonLoader loader = instance.provideLessonLoader(lessonDetailsRepository, pathsRepository, downloader, storage);
    // Throws NullPointerException if the module returned null, so get() never yields a null
    // LessonLoader.
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
