/*
 * Assembles a LessonsMover from a DownloadLessonService, a Storage, a DownloadedPathsFetcher and a
 * Logger by calling StoregesModule.provideLessonsMover. Two of its inputs have the types produced
 * by the main storage and downloaded paths fetcher factories in this package. So resolving them
 * can first trigger those providers' own work before the mover is built. All four providers are
 * resolved before the module method is called.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher;
import com.telnezo.jp.domain.data.files.lessonsMoving.LessonsMover;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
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
public final class StoregesModule_ProvideLessonsMoverFactory implements Factory<LessonsMover> {
  private final StoregesModule module;

  private final Provider<DownloadLessonService> downloadLessonsServiceProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<DownloadedPathsFetcher> pathsFetcherProvider;

  private final Provider<Logger> loggerProvider;

  public StoregesModule_ProvideLessonsMoverFactory(StoregesModule module,
      Provider<DownloadLessonService> downloadLessonsServiceProvider,
      Provider<Storage> storageProvider, Provider<DownloadedPathsFetcher> pathsFetcherProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.downloadLessonsServiceProvider = downloadLessonsServiceProvider;
    this.storageProvider = storageProvider;
    this.pathsFetcherProvider = pathsFetcherProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LessonsMover get() {
    // Resolution order is download service, storage, paths fetcher, logger. An exception from any
    // provider stops the call before the later providers are touched.
    return provideLessonsMover(module, downloadLessonsServiceProvider.get(), storageProvider.get(), pathsFetcherProvider.get(), loggerProvider.get());
  }

  public static StoregesModule_ProvideLessonsMoverFactory create(StoregesModule module,
      Provider<DownloadLessonService> downloadLessonsServiceProvider,
      Provider<Storage> storageProvider, Provider<DownloadedPathsFetcher> pathsFetcherProvider,
      Provider<Logger> loggerProvider) {
    return new StoregesModule_ProvideLessonsMoverFactory(module, downloadLessonsServiceProvider, storageProvider, pathsFetcherProvider, loggerProvider);
  }

  public static LessonsMover provideLessonsMover(StoregesModule instance,
      DownloadLessonService downloadLessonsService, Storage storage,
      DownloadedPathsFetcher pathsFetcher, Logger logger) {
    // Guarantees a non-null LessonsMover by throwing NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonsMover(downloadLessonsService, storage, pathsFetcher, logger));
  }
}
