/*
 * Provides the Mapper from PathwayCompletedLesson to CompletedLessonEntity, obtained from
 * CompletionRepositoryModule using the current Account and Language. Its output type matches the
 * toEntityMapper input of the completed-lessons cache factory in this package.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity;
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class CompletionRepositoryModule_ProvideCompletedLessonToEntityMapperFactory implements Factory<Mapper<PathwayCompletedLesson, CompletedLessonEntity>> {
  private final CompletionRepositoryModule module;

  /**
   * Account and Language are resolved on each get() call, so a mapper built later sees whatever
   * these providers return at that time.
   */
  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public CompletionRepositoryModule_ProvideCompletedLessonToEntityMapperFactory(
      CompletionRepositoryModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Mapper<PathwayCompletedLesson, CompletedLessonEntity> get() {
    // Resolves the account, then the language, and delegates to the static helper.
    return provideCompletedLessonToEntityMapper(module, accountProvider.get(), languageProvider.get());
  }

  public static CompletionRepositoryModule_ProvideCompletedLessonToEntityMapperFactory create(
      CompletionRepositoryModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new CompletionRepositoryModule_ProvideCompletedLessonToEntityMapperFactory(module, accountProvider, languageProvider);
  }

  public static Mapper<PathwayCompletedLesson, CompletedLessonEntity> provideCompletedLessonToEntityMapper(
      CompletionRepositoryModule instance, Account account, Language language) {
    // A null from the module becomes a NullPointerException instead of an injected null mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideCompletedLessonToEntityMapper(account, language));
  }
}
