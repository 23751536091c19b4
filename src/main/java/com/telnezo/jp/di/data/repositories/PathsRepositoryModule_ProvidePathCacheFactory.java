/*
 * Builds the Cache for GetPathRequest and Path by passing eight dependencies to
 * PathsRepositoryModule.providePathCache. These are three DAOs, a LibraryItemFetcher, Account,
 * Language, and two mappers whose type parameters pair LessonShortInfo with LessonShortInfoEntity.
 * The constructor and create only store the module and providers. get resolves each provider once
 * and calls the static providePathCache, which delegates to the module and turns a null cache into
 * an exception. The resulting Cache type matches what the cache-first and cache-then-origin
 * handler factories ask for through their cacheProvider.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoDao;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity;
import com.telnezo.jp.data.repository.library.LibraryItemFetcher;
import com.telnezo.jp.data.repository.path.GetPathRequest;
import com.telnezo.jp.domain.models.library.path.Path;
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PathsRepositoryModule_ProvidePathCacheFactory implements Factory<Cache<GetPathRequest, Path>> {
  private final PathsRepositoryModule module;

  // Named only dao but typed LessonShortInfoDao. The assignment and completed-lessons DAO
  // providers sit beside it, and only the types, not the field names, tell the three apart.
  private final Provider<LessonShortInfoDao> daoProvider;

  private final Provider<LibraryItemFetcher> libraryItemFetcherProvider;

  private final Provider<AssignmentShortInfoDao> assignmentShortInfoDaoProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  // Its three type arguments must match the module's parameter exactly. Unlike the two-argument
  // Mapper in fromEntityMapperProvider, it carries an extra Integer type argument.
  private final Provider<DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity>> toEntityMapperProvider;

  private final Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>> fromEntityMapperProvider;

  // Comes last, after both mappers, in the constructor, create and providePathCache alike. get
  // passes values by position, but all eight types differ, so a misordered call fails to compile.
  private final Provider<CompletedLessonsDao> completedLessonsDaoProvider;

  public PathsRepositoryModule_ProvidePathCacheFactory(PathsRepositoryModule module,
      Provider<LessonShortInfoDao> daoProvider,
      Provider<LibraryItemFetcher> libraryItemFetcherProvider,
      Provider<AssignmentShortInfoDao> assignmentShortInfoDaoProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity>> toEntityMapperProvider,
      Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>> fromEntityMapperProvider,
      Provider<CompletedLessonsDao> completedLessonsDaoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.libraryItemFetcherProvider = libraryItemFetcherProvider;
    this.assignmentShortInfoDaoProvider = assignmentShortInfoDaoProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.toEntityMapperProvider = toEntityMapperProvider;
    this.fromEntityMapperProvider = fromEntityMapperProvider;
    this.completedLessonsDaoProvider = completedLessonsDaoProvider;
  }

  @Override
  public Cache<GetPathRequest, Path> get() {
    // The eight providers are called once each, left to right, from dao through
    // completedLessonsDao. An exception from any of them stops the rest and leaves no cache built.
    return providePathCache(module, daoProvider.get(), libraryItemFetcherProvider.get(), assignmentShortInfoDaoProvider.get(), accountProvider.get(), languageProvider.get(), toEntityMapperProvider.get(), fromEntityMapperProvider.get(), completedLessonsDaoProvider.get());
  }

  public static PathsRepositoryModule_ProvidePathCacheFactory create(PathsRepositoryModule module,
      Provider<LessonShortInfoDao> daoProvider,
      Provider<LibraryItemFetcher> libraryItemFetcherProvider,
      Provider<AssignmentShortInfoDao> assignmentShortInfoDaoProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity>> toEntityMapperProvider,
      Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>> fromEntityMapperProvider,
      Provider<CompletedLessonsDao> completedLessonsDaoProvider) {
    return new PathsRepositoryModule_ProvidePathCacheFactory(module, daoProvider, libraryItemFetcherProvider, assignmentShortInfoDaoProvider, accountProvider, languageProvider, toEntityMapperProvider, fromEntityMapperProvider, completedLessonsDaoProvider);
  }

  public static Cache<GetPathRequest, Path> providePathCache(PathsRepositoryModule instance,
      LessonShortInfoDao dao, LibraryItemFetcher libraryItemFetcher,
      AssignmentShortInfoDao assignmentShortInfoDao, Account account, Language language,
      DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity> toEntityMapper,
      Mapper<LessonShortInfoEntity, LessonShortInfo> fromEntityMapper,
      CompletedLessonsDao completedLessonsDao) {
    Cache<GetPathRequest, Path> cache = instance.providePathCache(dao, libraryItemFetcher, assignmentShortInfoDao, account, language, toEntityMapper, fromEntityMapper, completedLessonsDao);
    // If the module returns null, this throws a NullPointerException, so injection sites never
    // receive a null cache.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
