/*
 * Supplies Dagger with the mapper that turns an AssignmentShortInfo plus an Integer into an
 * AssignmentShortInfoEntity, by delegating to AssignmentsDataModule.provideToEntitiesMapper.
 * Account and Language are held as providers and resolved only when get() runs. Each call of get()
 * therefore reads their current values and asks the module for a mapper again, since the factory
 * keeps no result of its own.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntity;
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo;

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
public final class AssignmentsDataModule_ProvideToEntitiesMapperFactory implements Factory<DoubleMapper<AssignmentShortInfo, Integer, AssignmentShortInfoEntity>> {
  private final AssignmentsDataModule module;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public AssignmentsDataModule_ProvideToEntitiesMapperFactory(AssignmentsDataModule module,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public DoubleMapper<AssignmentShortInfo, Integer, AssignmentShortInfoEntity> get() {
    // Resolves the account before the language, following Java's left-to-right argument order,
    // then hands both to the static helper below.
    return provideToEntitiesMapper(module, accountProvider.get(), languageProvider.get());
  }

  public static AssignmentsDataModule_ProvideToEntitiesMapperFactory create(
      AssignmentsDataModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new AssignmentsDataModule_ProvideToEntitiesMapperFactory(module, accountProvider, languageProvider);
  }

  public static DoubleMapper<AssignmentShortInfo, Integer, AssignmentShortInfoEntity> provideToEntitiesMapper(
      AssignmentsDataModule instance, Account account, Language language) {
    // Throws a NullPointerException if the module method returns null, so anything injected
    // through this binding never receives a null mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideToEntitiesMapper(account, language));
  }
}
