/*
 * Assembles a Cache from GetNewestRequest to List<NewestLesson> out of a NewestLessonsDao, the
 * Account, the Language, two mappers between NewestLesson and NewestLessonEntity, and a Logger.
 * The six providers are stored at construction, and get() calls each one once, in that order. The
 * static provideCache then passes the values to NewestRepositoryModule and rejects a null result.
 * The two mapper types match what NewestRepositoryModule_ProvideToEntityMapperFactory and
 * NewestRepositoryModule_ProvideFromEntityMapperFactory return.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.newest.NewestLessonEntity;
import com.telnezo.jp.data.database.dao.newest.NewestLessonsDao;
import com.telnezo.jp.data.repository.newest.GetNewestRequest;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;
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
public final class NewestRepositoryModule_ProvideCacheFactory implements Factory<Cache<GetNewestRequest, List<NewestLesson>>> {
  private final NewestRepositoryModule module;

  private final Provider<NewestLessonsDao> daoProvider;

  /**
   * Account and language are read at each get(), so a cache built later receives whatever these
   * providers return at that moment.
   */
  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  /**
   * The direction lies in the type arguments: this one turns lessons into entities, and the next
   * turns entities back into lessons. Swapping the two providers would not compile.
   */
  private final Provider<Mapper<NewestLesson, NewestLessonEntity>> toEntityMapperProvider;

  private final Provider<Mapper<NewestLessonEntity, NewestLesson>> fromEntityMapperProvider;

  private final Provider<Logger> loggerProvider;

  public NewestRepositoryModule_ProvideCacheFactory(NewestRepositoryModule module,
      Provider<NewestLessonsDao> daoProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<Mapper<NewestLesson, NewestLessonEntity>> toEntityMapperProvider,
      Provider<Mapper<NewestLessonEntity, NewestLesson>> fromEntityMapperProvider,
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
  public Cache<GetNewestRequest, List<NewestLesson>> get() {
    // One get() makes one module call, and no result is kept between calls.
    return provideCache(module, daoProvider.get(), accountProvider.get(), languageProvider.get(), toEntityMapperProvider.get(), fromEntityMapperProvider.get(), loggerProvider.get());
  }

  public static NewestRepositoryModule_ProvideCacheFactory create(NewestRepositoryModule module,
      Provider<NewestLessonsDao> daoProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<Mapper<NewestLesson, NewestLessonEntity>> toEntityMapperProvider,
      Provider<Mapper<NewestLessonEntity, NewestLesson>> fromEntityMapperProvider,
      Provider<Logger> loggerProvider) {
    return new NewestRepositoryModule_ProvideCacheFactory(module, daoProvider, accountProvider, languageProvider, toEntityMapperProvider, fromEntityMapperProvider, loggerProvider);
  }

  /**
   * Direct entry for callers with ready values; get() also ends up here, so both paths share the
   * null check.
   */
  public static Cache<GetNewestRequest, List<NewestLesson>> provideCache(NewestRepositoryModule instance,
      NewestLessonsDao dao, Account account, Language language,
      Mapper<NewestLesson, NewestLessonEntity> toEntityMapper,
      Mapper<NewestLessonEntity, NewestLesson> fromEntityMapper, Logger logger) {
    Cache<GetNewestRequest, List<NewestLesson>> cache = instance.provideCache(dao, account, language, toEntityMapper, fromEntityMapper, logger);
    // NullPointerException if the module gives back null.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
