/*
 * Supplies a DownloadLessonService to Dagger by calling DownloadingModule.provideLessonDownloader.
 * The constructor or create stores the module and one Provider for each of thirteen dependencies.
 * Each get() call resolves all thirteen providers in declaration order and passes the values, with
 * the module, to the static provideLessonDownloader. That method forwards them to the module and
 * rejects a null result. The factory keeps no other state, so every get() repeats the full
 * resolution.
 */
package com.telnezo.jp.di.data;

import android.content.Context;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.networking.downloading.FileDownloader;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
import com.telnezo.jp.domain.services.download.lessons.DownloadingFilesFilter;
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue;
import com.telnezo.jp.domain.services.download.lessons.LessonSizeEstimator;
import com.telnezo.jp.domain.services.url.UrlHelper;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, so no qualifier and no scope are recorded for this binding.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadingModule_ProvideLessonDownloaderFactory implements Factory<DownloadLessonService> {
  /**
   * Module whose provideLessonDownloader builds the service; it is stored as given and never
   * replaced.
   */
  private final DownloadingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LessonSizeEstimator> estimatorProvider;

  private final Provider<FileDownloader> downloaderProvider;

  private final Provider<DownloadingFilesFilter> downloadingFilesFilterProvider;

  private final Provider<Language> languageProvider;

  private final Provider<DownloadingQueue> queueProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider;

  /**
   * urlBuilderProvider and urlHelperProvider have the same type, so only argument position tells
   * them apart. Swapping them in the constructor, create or get() would still compile, but each
   * value would reach the other parameter of the module method.
   */
  private final Provider<UrlHelper> urlBuilderProvider;

  private final Provider<Account> accountProvider;

  private final Provider<UrlHelper> urlHelperProvider;

  private final Provider<InternetConnectionService> connectionServiceProvider;

  private final Provider<Logger> loggerProvider;

  public DownloadingModule_ProvideLessonDownloaderFactory(DownloadingModule module,
      Provider<Context> contextProvider, Provider<LessonSizeEstimator> estimatorProvider,
      Provider<FileDownloader> downloaderProvider,
      Provider<DownloadingFilesFilter> downloadingFilesFilterProvider,
      Provider<Language> languageProvider, Provider<DownloadingQueue> queueProvider,
      Provider<Storage> storageProvider,
      Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider,
      Provider<UrlHelper> urlBuilderProvider, Provider<Account> accountProvider,
      Provider<UrlHelper> urlHelperProvider,
      Provider<InternetConnectionService> connectionServiceProvider,
      Provider<Logger> loggerProvider) {
    // These lines only assign. No provider is called here, so dependencies are not resolved until
    // get() runs.
    this.module = module;
    this.contextProvider = contextProvider;
    this.estimatorProvider = estimatorProvider;
    this.downloaderProvider = downloaderProvider;
    this.downloadingFilesFilterProvider = downloadingFilesFilterProvider;
    this.languageProvider = languageProvider;
    this.queueProvider = queueProvider;
    this.storageProvider = storageProvider;
    this.lessonDetailsRepositoryProvider = lessonDetailsRepositoryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.accountProvider = accountProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DownloadLessonService get() {
    // Java evaluates these arguments left to right, so the providers are called in this order. If
    // one throws, the later providers are not called and the module method never runs.
    return provideLessonDownloader(module, contextProvider.get(), estimatorProvider.get(), downloaderProvider.get(), downloadingFilesFilterProvider.get(), languageProvider.get(), queueProvider.get(), storageProvider.get(), lessonDetailsRepositoryProvider.get(), urlBuilderProvider.get(), accountProvider.get(), urlHelperProvider.get(), connectionServiceProvider.get(), loggerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static DownloadingModule_ProvideLessonDownloaderFactory create(DownloadingModule module,
      Provider<Context> contextProvider, Provider<LessonSizeEstimator> estimatorProvider,
      Provider<FileDownloader> downloaderProvider,
      Provider<DownloadingFilesFilter> downloadingFilesFilterProvider,
      Provider<Language> languageProvider, Provider<DownloadingQueue> queueProvider,
      Provider<Storage> storageProvider,
      Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider,
      Provider<UrlHelper> urlBuilderProvider, Provider<Account> accountProvider,
      Provider<UrlHelper> urlHelperProvider,
      Provider<InternetConnectionService> connectionServiceProvider,
      Provider<Logger> loggerProvider) {
    return new DownloadingModule_ProvideLessonDownloaderFactory(module, contextProvider, estimatorProvider, downloaderProvider, downloadingFilesFilterProvider, languageProvider, queueProvider, storageProvider, lessonDetailsRepositoryProvider, urlBuilderProvider, accountProvider, urlHelperProvider, connectionServiceProvider, loggerProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding them can skip the providers. It
   * passes them through to the module in matching order.
   */
  public static DownloadLessonService provideLessonDownloader(DownloadingModule instance,
      Context context, LessonSizeEstimator estimator, FileDownloader downloader,
      DownloadingFilesFilter downloadingFilesFilter, Language language, DownloadingQueue queue,
      Storage storage, LessonDetailsRepository lessonDetailsRepository, UrlHelper urlBuilder,
      Account account, UrlHelper urlHelper, InternetConnectionService connectionService,
      Logger logger) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideLessonDownloader(context, estimator, downloader, downloadingFilesFilter, language, queue, storage, lessonDetailsRepository, urlBuilder, account, urlHelper, connectionService, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
