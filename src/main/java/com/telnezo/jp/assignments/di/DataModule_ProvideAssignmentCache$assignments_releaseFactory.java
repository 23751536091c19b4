/*
 * Builds the Cache keyed by GetAssignmentRequest that holds Assignment values. get() resolves five
 * dependencies: the AssignmentsDao, the Account, the Language, and two mappers with opposite type
 * arguments between AssignmentWithQuestions and Assignment. It forwards them, with the stored
 * DataModule, to the static provide method, which delegates to the module's
 * provideAssignmentCache$obvefen101 and rejects a null result. The constructor and create only
 * store the providers, and nothing is resolved until get() runs.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao;
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions;
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest;
import com.telnezo.jp.assignments.domain.models.Assignment;
import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAssignmentCache$assignments_releaseFactory implements Factory<Cache<GetAssignmentRequest, Assignment>> {
  private final DataModule module;

  private final Provider<AssignmentsDao> assignmentsDaoProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  /**
   * A Mapper typed from AssignmentWithQuestions to Assignment; the next field has the same two
   * types in reverse order.
   */
  private final Provider<Mapper<AssignmentWithQuestions, Assignment>> fromEntityMapperProvider;

  private final Provider<Mapper<Assignment, AssignmentWithQuestions>> toEntityMapperProvider;

  public DataModule_ProvideAssignmentCache$assignments_releaseFactory(DataModule module,
      Provider<AssignmentsDao> assignmentsDaoProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<Mapper<AssignmentWithQuestions, Assignment>> fromEntityMapperProvider,
      Provider<Mapper<Assignment, AssignmentWithQuestions>> toEntityMapperProvider) {
    this.module = module;
    this.assignmentsDaoProvider = assignmentsDaoProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.fromEntityMapperProvider = fromEntityMapperProvider;
    this.toEntityMapperProvider = toEntityMapperProvider;
  }

  @Override
  public Cache<GetAssignmentRequest, Assignment> get() {
    // Providers are called in the order of the provide method's parameters. The two mapper
    // providers have reversed type arguments, so passing them in the wrong order fails to compile
    // instead of mixing up directions.
    return provideAssignmentCache$assignments_release(module, assignmentsDaoProvider.get(), accountProvider.get(), languageProvider.get(), fromEntityMapperProvider.get(), toEntityMapperProvider.get());
  }

  public static DataModule_ProvideAssignmentCache$assignments_releaseFactory create(
      DataModule module, Provider<AssignmentsDao> assignmentsDaoProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<Mapper<AssignmentWithQuestions, Assignment>> fromEntityMapperProvider,
      Provider<Mapper<Assignment, AssignmentWithQuestions>> toEntityMapperProvider) {
    return new DataModule_ProvideAssignmentCache$assignments_releaseFactory(module, assignmentsDaoProvider, accountProvider, languageProvider, fromEntityMapperProvider, toEntityMapperProvider);
  }

  /**
   * Can be called without a factory instance when the caller already holds every dependency; get()
   * also routes through it.
   */
  public static Cache<GetAssignmentRequest, Assignment> provideAssignmentCache$assignments_release(
      DataModule instance, AssignmentsDao assignmentsDao, Account account, Language language,
      Mapper<AssignmentWithQuestions, Assignment> fromEntityMapper,
      Mapper<Assignment, AssignmentWithQuestions> toEntityMapper) {
    Cache<GetAssignmentRequest, Assignment> cache = instance.provideAssignmentCache$obvefen101(assignmentsDao, account, language, fromEntityMapper, toEntityMapper);
    // A null cache from the module triggers a NullPointerException here.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
