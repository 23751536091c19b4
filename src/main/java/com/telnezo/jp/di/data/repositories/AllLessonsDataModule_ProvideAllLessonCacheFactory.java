/*
 * Supplies the FlowableCache that maps a GetAllLessonsRequest to a list of AllLessonEntity, for
 * the Dagger dependency graph. The constructor or create stores the module and seven providers and
 * resolves none of them. Each get() call then asks every provider for a value and passes them to
 * the module's provideAllLessonCache. The module builds the cache from the lesson DAO, the
 * completed-lessons DAO, the account, the language, the mappers in both directions and the logger.
 * The static provideAllLessonCache makes the same call for code that already holds resolved
 * values.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.request_handler.FlowableCache;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao;
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest;
import com.telnezo.jp.domain.models.library.AllLessonItem;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * Nothing here keeps the cache it builds, so every get() call reaches the module method again and
 * returns whatever the module hands back on that call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AllLessonsDataModule_ProvideAllLessonCacheFactory implements Factory<FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>> {
  private final AllLessonsDataModule module;

  private final Provider<AllLessonDao> daoProvider;

  private final Provider<CompletedLessonsDao> completedLessonsDaoProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  // This is the entity-to-item direction, and toEntityMapperProvider holds the reverse. Their
  // generic types differ, so passing one where the other is expected does not compile.
  private final Provider<Mapper<AllLessonEntity, AllLessonItem>> fromEntityMapperProvider;

  private final Provider<Mapper<AllLessonItem, AllLessonEntity>> toEntityMapperProvider;

  private final Provider<Logger> loggerProvider;

  public AllLessonsDataModule_ProvideAllLessonCacheFactory(AllLessonsDataModule module,
      Provider<AllLessonDao> daoProvider, Provider<CompletedLessonsDao> completedLessonsDaoProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<Mapper<AllLessonEntity, AllLessonItem>> fromEntityMapperProvider,
      Provider<Mapper<AllLessonItem, AllLessonEntity>> toEntityMapperProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.completedLessonsDaoProvider = completedLessonsDaoProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.fromEntityMapperProvider = fromEntityMapperProvider;
    this.toEntityMapperProvider = toEntityMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>> get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. If
    // any provider throws, the module method never runs and no cache is returned.
    return provideAllLessonCache(module, daoProvider.get(), completedLessonsDaoProvider.get(), accountProvider.get(), languageProvider.get(), fromEntityMapperProvider.get(), toEntityMapperProvider.get(), loggerProvider.get());
  }

  // Only stores the providers. No dependency is fetched until get() runs, so the factory can be
  // built before the DAOs, account or language are available.
  public static AllLessonsDataModule_ProvideAllLessonCacheFactory create(
      AllLessonsDataModule module, Provider<AllLessonDao> daoProvider,
      Provider<CompletedLessonsDao> completedLessonsDaoProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<Mapper<AllLessonEntity, AllLessonItem>> fromEntityMapperProvider,
      Provider<Mapper<AllLessonItem, AllLessonEntity>> toEntityMapperProvider,
      Provider<Logger> loggerProvider) {
    return new AllLessonsDataModule_ProvideAllLessonCacheFactory(module, daoProvider, completedLessonsDaoProvider, accountProvider, languageProvider, fromEntityMapperProvider, toEntityMapperProvider, loggerProvider);
  }

  public static FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>> provideAllLessonCache(
      AllLessonsDataModule instance, AllLessonDao dao, CompletedLessonsDao completedLessonsDao,
      Account account, Language language, Mapper<AllLessonEntity, AllLessonItem> fromEntityMapper,
      Mapper<AllLessonItem, AllLessonEntity> toEntityMapper, Logger logger) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null cache never reaches anything that depends on this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAllLessonCache(dao, completedLessonsDao, account, language, fromEntityMapper, toEntityMapper, logger));
  }
}
