/*
 * Turns ten constructor inputs, the module and nine providers, into the RequestHandler for
 * GetDownloadedPathRequest and Path. create and the constructor only store the providers, so
 * nothing is resolved until get runs. get then asks every provider for a value and passes the
 * results to the static provideDownloadedPathDataSource. That method calls the module and rejects
 * a null result. Because the factory keeps providers rather than values, each get sees whatever
 * instances the bindings behind them yield at that moment.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity;
import com.telnezo.jp.data.repository.library.LibraryItemFetcher;
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.models.library.path.Path;
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the RequestHandler for GetDownloadedPathRequest from nine dependencies through
 * PathsRepositoryModule. Its product is the downloaded-path data source that the refresh handler
 * and the paths repository take.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PathsRepositoryModule_ProvideDownloadedPathDataSourceFactory implements Factory<RequestHandler<GetDownloadedPathRequest, Path>> {
  // Receives every call to provideDownloadedPathDataSource; the factory adds no logic of its own
  // around that call.
  private final PathsRepositoryModule module;

  private final Provider<InnovativeAPI> innovativeAPIProvider;

  private final Provider<LessonShortInfoDao> lessonShortInfoDaoProvider;

  private final Provider<CompletedLessonsDao> completedLessonsDaoProvider;

  private final Provider<LibraryItemFetcher> libraryItemFetcherProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<Storage> storageProvider;

  // Bound by its full generic type, Mapper<LessonShortInfoEntity, LessonShortInfo>, so a binding
  // for a Mapper with other type arguments cannot be supplied here.
  private final Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>> fromEntityMapperProvider;

  public PathsRepositoryModule_ProvideDownloadedPathDataSourceFactory(PathsRepositoryModule module,
      Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<LessonShortInfoDao> lessonShortInfoDaoProvider,
      Provider<CompletedLessonsDao> completedLessonsDaoProvider,
      Provider<LibraryItemFetcher> libraryItemFetcherProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Storage> storageProvider,
      Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>> fromEntityMapperProvider) {
    // The providers are stored without being called, so making the factory cannot fail on a
    // dependency. A provider that throws does so only when get runs.
    this.module = module;
    this.innovativeAPIProvider = innovativeAPIProvider;
    this.lessonShortInfoDaoProvider = lessonShortInfoDaoProvider;
    this.completedLessonsDaoProvider = completedLessonsDaoProvider;
    this.libraryItemFetcherProvider = libraryItemFetcherProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.storageProvider = storageProvider;
    this.fromEntityMapperProvider = fromEntityMapperProvider;
  }

  @Override
  public RequestHandler<GetDownloadedPathRequest, Path> get() {
    // Calls each of the nine providers exactly once per get, in the order the arguments are
    // written. If one provider throws, the later ones are never asked and no handler is built.
    return provideDownloadedPathDataSource(module, innovativeAPIProvider.get(), lessonShortInfoDaoProvider.get(), completedLessonsDaoProvider.get(), libraryItemFetcherProvider.get(), accountProvider.get(), languageProvider.get(), internetConnectionServiceProvider.get(), storageProvider.get(), fromEntityMapperProvider.get());
  }

  // Forwards the ten arguments unchanged in constructor order. Every provider has a distinct
  // generic type, so passing them in the wrong order fails to compile instead of mixing up
  // dependencies.
  public static PathsRepositoryModule_ProvideDownloadedPathDataSourceFactory create(
      PathsRepositoryModule module, Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<LessonShortInfoDao> lessonShortInfoDaoProvider,
      Provider<CompletedLessonsDao> completedLessonsDaoProvider,
      Provider<LibraryItemFetcher> libraryItemFetcherProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Storage> storageProvider,
      Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>> fromEntityMapperProvider) {
    return new PathsRepositoryModule_ProvideDownloadedPathDataSourceFactory(module, innovativeAPIProvider, lessonShortInfoDaoProvider, completedLessonsDaoProvider, libraryItemFetcherProvider, accountProvider, languageProvider, internetConnectionServiceProvider, storageProvider, fromEntityMapperProvider);
  }

  // Lets a caller that holds plain instances build the handler without providers. Its parameters
  // match the module method's one to one, in the same order.
  public static RequestHandler<GetDownloadedPathRequest, Path> provideDownloadedPathDataSource(
      PathsRepositoryModule instance, InnovativeAPI innovativeAPI,
      LessonShortInfoDao lessonShortInfoDao, CompletedLessonsDao completedLessonsDao,
      LibraryItemFetcher libraryItemFetcher, Account account, Language language,
      InternetConnectionService internetConnectionService, Storage storage,
      Mapper<LessonShortInfoEntity, LessonShortInfo> fromEntityMapper) {
    RequestHandler<GetDownloadedPathRequest, Path> handler = instance.provideDownloadedPathDataSource(innovativeAPI, lessonShortInfoDao, completedLessonsDao, libraryItemFetcher, account, language, internetConnectionService, storage, fromEntityMapper);
    // If the module returns null, this throws a NullPointerException, so the injected handler is
    // never null.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
