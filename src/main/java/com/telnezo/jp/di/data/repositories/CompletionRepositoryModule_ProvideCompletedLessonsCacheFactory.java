/*
 * Assembles the Cache that stores and returns lists of PathwayCompletedLesson for a
 * GetCompletedLessonsRequest, via CompletionRepositoryModule.provideCompletedLessonsCache. It
 * draws on the CompletedLessonsDao, the current Account and Language, a mapper in each direction
 * between PathwayCompletedLesson and CompletedLessonEntity, and a Logger. All of these are
 * resolved through providers at get() time. The two mapper types match what the
 * completed-lesson-to-entity and entity-to-completed-lesson factories supply. The Cache type it
 * yields matches the cache input of the cache-first factory.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;
import com.telnezo.jp.data.repository.completion.GetCompletedLessonsRequest;
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson;
import com.telnezo.jp.utils.Logger;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompletionRepositoryModule_ProvideCompletedLessonsCacheFactory implements Factory<Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> {
  private final CompletionRepositoryModule module;

  private final Provider<CompletedLessonsDao> daoProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  // Converts lessons into database entities, the reverse direction of fromEntityMapperProvider.
  // Swapping the two would not compile because their generic types differ.
  private final Provider<Mapper<PathwayCompletedLesson, CompletedLessonEntity>> toEntityMapperProvider;

  // Converts stored entities back into lessons. Its type matches what the
  // entity-to-completed-lesson factory produces, and that factory needs no dependencies.
  private final Provider<Mapper<CompletedLessonEntity, PathwayCompletedLesson>> fromEntityMapperProvider;

  // The Logger is only passed through to the module; this factory does no logging of its own.
  private final Provider<Logger> loggerProvider;

  public CompletionRepositoryModule_ProvideCompletedLessonsCacheFactory(
      CompletionRepositoryModule module, Provider<CompletedLessonsDao> daoProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<Mapper<PathwayCompletedLesson, CompletedLessonEntity>> toEntityMapperProvider,
      Provider<Mapper<CompletedLessonEntity, PathwayCompletedLesson>> fromEntityMapperProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.toEntityMapperProvider = toEntityMapperProvider;
    this.fromEntityMapperProvider = fromEntityMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> get() {
    // The seven dependencies are fetched in declaration order on every call. A failure in any
    // provider, such as the DAO's, aborts before the module is reached.
    return provideCompletedLessonsCache(module, daoProvider.get(), accountProvider.get(), languageProvider.get(), toEntityMapperProvider.get(), fromEntityMapperProvider.get(), loggerProvider.get());
  }

  public static CompletionRepositoryModule_ProvideCompletedLessonsCacheFactory create(
      CompletionRepositoryModule module, Provider<CompletedLessonsDao> daoProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<Mapper<PathwayCompletedLesson, CompletedLessonEntity>> toEntityMapperProvider,
      Provider<Mapper<CompletedLessonEntity, PathwayCompletedLesson>> fromEntityMapperProvider,
      Provider<Logger> loggerProvider) {
    return new CompletionRepositoryModule_ProvideCompletedLessonsCacheFactory(module, daoProvider, accountProvider, languageProvider, toEntityMapperProvider, fromEntityMapperProvider, loggerProvider);
  }

  public static Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> provideCompletedLessonsCache(
      CompletionRepositoryModule instance, CompletedLessonsDao dao, Account account,
      Language language,
      Mapper<PathwayCompletedLesson, CompletedLessonEntity> toEntityMapper,
      Mapper<CompletedLessonEntity, PathwayCompletedLesson> fromEntityMapper, Logger logger) {
    // Throws a NullPointerException so that a null cache is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCompletedLessonsCache(dao, account, language, toEntityMapper, fromEntityMapper, logger));
  }
}
