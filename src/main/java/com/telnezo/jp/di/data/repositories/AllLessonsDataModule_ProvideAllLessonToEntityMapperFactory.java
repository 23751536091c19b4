/*
 * Supplies the mapper from AllLessonItem to AllLessonEntity, which the module builds from the
 * current Language and Account. Each get() call resolves both providers and passes the values to
 * provideAllLessonToEntityMapper. The static method of that name does the same for callers that
 * already hold the values, and create stores the providers without calling them.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity;
import com.telnezo.jp.domain.models.library.AllLessonItem;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AllLessonsDataModule_ProvideAllLessonToEntityMapperFactory implements Factory<Mapper<AllLessonItem, AllLessonEntity>> {
  private final AllLessonsDataModule module;

  private final Provider<Language> languageProvider;

  private final Provider<Account> accountProvider;

  public AllLessonsDataModule_ProvideAllLessonToEntityMapperFactory(AllLessonsDataModule module,
      Provider<Language> languageProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.languageProvider = languageProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public Mapper<AllLessonItem, AllLessonEntity> get() {
    // Language and account are fetched again on every call, so each mapper is built from whatever
    // those providers return at that moment. The order is language first, matching the module
    // method.
    return provideAllLessonToEntityMapper(module, languageProvider.get(), accountProvider.get());
  }

  public static AllLessonsDataModule_ProvideAllLessonToEntityMapperFactory create(
      AllLessonsDataModule module, Provider<Language> languageProvider,
      Provider<Account> accountProvider) {
    return new AllLessonsDataModule_ProvideAllLessonToEntityMapperFactory(module, languageProvider, accountProvider);
  }

  public static Mapper<AllLessonItem, AllLessonEntity> provideAllLessonToEntityMapper(
      AllLessonsDataModule instance, Language language, Account account) {
    // Rejects a null mapper with a NullPointerException. Both the request-handler factory and the
    // cache factory take this mapper type, and neither can receive a null one.
    return Preconditions.checkNotNullFromProvides(instance.provideAllLessonToEntityMapper(language, account));
  }
}
