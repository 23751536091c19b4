/*
 * Supplies the mapper from NewestLesson to NewestLessonEntity, built by NewestRepositoryModule
 * from the current Account and Language. Its type is the toEntityMapper input of
 * NewestRepositoryModule_ProvideCacheFactory. get() resolves both providers and routes through the
 * static provideToEntityMapper, which rejects null.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.newest.NewestLessonEntity;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewestRepositoryModule_ProvideToEntityMapperFactory implements Factory<Mapper<NewestLesson, NewestLessonEntity>> {
  private final NewestRepositoryModule module;

  /**
   * Only this direction of mapping takes account and language; the entity-to-lesson factory takes
   * neither.
   */
  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public NewestRepositoryModule_ProvideToEntityMapperFactory(NewestRepositoryModule module,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Mapper<NewestLesson, NewestLessonEntity> get() {
    // Account is read before language on each call, so a mapper gets the values current when it is
    // created.
    return provideToEntityMapper(module, accountProvider.get(), languageProvider.get());
  }

  public static NewestRepositoryModule_ProvideToEntityMapperFactory create(
      NewestRepositoryModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new NewestRepositoryModule_ProvideToEntityMapperFactory(module, accountProvider, languageProvider);
  }

  public static Mapper<NewestLesson, NewestLessonEntity> provideToEntityMapper(
      NewestRepositoryModule instance, Account account, Language language) {
    Mapper<NewestLesson, NewestLessonEntity> mapper = instance.provideToEntityMapper(account, language);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
