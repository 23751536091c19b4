/*
 * Builds a GetMyAssignmentsCache through PresentationModule.provideMyAssignmentsCache. It passes
 * in the assignments DAO, the account, the language and one mapper for each direction between
 * MyAssignmentEntity and MyAssignment. The two mapper providers have reversed type arguments, so
 * swapping them would not compile. Dependencies are resolved only inside get(), in parameter
 * order, and the static method wraps the module call in a null check.
 */
package com.telnezo.jp.di.presentation;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentEntity;
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentsDao;
import com.telnezo.jp.data.request.GetMyAssignmentsCache;
import com.telnezo.jp.domain.models.my_assignment.MyAssignment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideMyAssignmentsCacheFactory implements Factory<GetMyAssignmentsCache> {
  private final PresentationModule module;

  private final Provider<MyAssignmentsDao> assignmentsDaoProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  /**
   * Entity-to-model direction, paired with toEntityMapperProvider below so the cache is handed
   * both conversions.
   */
  private final Provider<Mapper<MyAssignmentEntity, MyAssignment>> fromEntityMapperProvider;

  private final Provider<Mapper<MyAssignment, MyAssignmentEntity>> toEntityMapperProvider;

  public PresentationModule_ProvideMyAssignmentsCacheFactory(PresentationModule module,
      Provider<MyAssignmentsDao> assignmentsDaoProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<Mapper<MyAssignmentEntity, MyAssignment>> fromEntityMapperProvider,
      Provider<Mapper<MyAssignment, MyAssignmentEntity>> toEntityMapperProvider) {
    this.module = module;
    this.assignmentsDaoProvider = assignmentsDaoProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.fromEntityMapperProvider = fromEntityMapperProvider;
    this.toEntityMapperProvider = toEntityMapperProvider;
  }

  @Override
  public GetMyAssignmentsCache get() {
    // Six providers are queried per call and nothing is stored. Two get() calls therefore reach
    // the module method twice, each time with the Account and Language current at that call.
    return provideMyAssignmentsCache(module, assignmentsDaoProvider.get(), accountProvider.get(), languageProvider.get(), fromEntityMapperProvider.get(), toEntityMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same providers in the same order.
   */
  public static PresentationModule_ProvideMyAssignmentsCacheFactory create(
      PresentationModule module, Provider<MyAssignmentsDao> assignmentsDaoProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<Mapper<MyAssignmentEntity, MyAssignment>> fromEntityMapperProvider,
      Provider<Mapper<MyAssignment, MyAssignmentEntity>> toEntityMapperProvider) {
    return new PresentationModule_ProvideMyAssignmentsCacheFactory(module, assignmentsDaoProvider, accountProvider, languageProvider, fromEntityMapperProvider, toEntityMapperProvider);
  }

  public static GetMyAssignmentsCache provideMyAssignmentsCache(PresentationModule instance,
      MyAssignmentsDao assignmentsDao, Account account, Language language,
      Mapper<MyAssignmentEntity, MyAssignment> fromEntityMapper,
      Mapper<MyAssignment, MyAssignmentEntity> toEntityMapper) {
    // Throws NullPointerException when the module returns null; otherwise the cache is passed
    // straight through.
    return Preconditions.checkNotNullFromProvides(instance.provideMyAssignmentsCache(assignmentsDao, account, language, fromEntityMapper, toEntityMapper));
  }
}
