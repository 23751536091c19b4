/*
 * Supplies an AssignmentShortInfoDao, which the module builds on the raw
 * AssignmentShortInfoEntitiesDao together with the account, the language and a mapper for each
 * direction. The entity-to-model direction uses a plain Mapper. The model-to-entity direction uses
 * a DoubleMapper that also takes an Integer, so turning an AssignmentShortInfo into an entity
 * needs one more value than reading it back. The entities DAO and the from-entity mapper have the
 * types supplied by the two sibling assignment factories. Each get() resolves all five providers
 * and calls provideAssignmentsDao. The static method of that name lets callers pass the values
 * directly.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoDao;
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntitiesDao;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AssignmentsDataModule_ProvideAssignmentsDaoFactory implements Factory<AssignmentShortInfoDao> {
  private final AssignmentsDataModule module;

  private final Provider<AssignmentShortInfoEntitiesDao> entitiesDaoProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  private final Provider<Mapper<AssignmentShortInfoEntity, AssignmentShortInfo>> fromEntityMapperProvider;

  // Takes an AssignmentShortInfo plus an Integer and returns an AssignmentShortInfoEntity. Every
  // conversion to an entity must supply that extra Integer.
  private final Provider<DoubleMapper<AssignmentShortInfo, Integer, AssignmentShortInfoEntity>> toEntityMapperProvider;

  public AssignmentsDataModule_ProvideAssignmentsDaoFactory(AssignmentsDataModule module,
      Provider<AssignmentShortInfoEntitiesDao> entitiesDaoProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<Mapper<AssignmentShortInfoEntity, AssignmentShortInfo>> fromEntityMapperProvider,
      Provider<DoubleMapper<AssignmentShortInfo, Integer, AssignmentShortInfoEntity>> toEntityMapperProvider) {
    this.module = module;
    this.entitiesDaoProvider = entitiesDaoProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.fromEntityMapperProvider = fromEntityMapperProvider;
    this.toEntityMapperProvider = toEntityMapperProvider;
  }

  @Override
  public AssignmentShortInfoDao get() {
    // Providers are asked left to right, so the entities DAO is fetched first and the to-entity
    // mapper last. If any of them throws, no DAO is built.
    return provideAssignmentsDao(module, entitiesDaoProvider.get(), accountProvider.get(), languageProvider.get(), fromEntityMapperProvider.get(), toEntityMapperProvider.get());
  }

  public static AssignmentsDataModule_ProvideAssignmentsDaoFactory create(
      AssignmentsDataModule module, Provider<AssignmentShortInfoEntitiesDao> entitiesDaoProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<Mapper<AssignmentShortInfoEntity, AssignmentShortInfo>> fromEntityMapperProvider,
      Provider<DoubleMapper<AssignmentShortInfo, Integer, AssignmentShortInfoEntity>> toEntityMapperProvider) {
    // Stores the providers without resolving them, so the database-backed entities DAO is not
    // requested until get() runs.
    return new AssignmentsDataModule_ProvideAssignmentsDaoFactory(module, entitiesDaoProvider, accountProvider, languageProvider, fromEntityMapperProvider, toEntityMapperProvider);
  }

  public static AssignmentShortInfoDao provideAssignmentsDao(AssignmentsDataModule instance,
      AssignmentShortInfoEntitiesDao entitiesDao, Account account, Language language,
      Mapper<AssignmentShortInfoEntity, AssignmentShortInfo> fromEntityMapper,
      DoubleMapper<AssignmentShortInfo, Integer, AssignmentShortInfoEntity> toEntityMapper) {
    // checkNotNullFromProvides turns a null DAO from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentsDao(entitiesDao, account, language, fromEntityMapper, toEntityMapper));
  }
}
