/*
 * Provides the assignments Database from six inputs: the AssignmentsDao, a Mapper from
 * AssignmentWithQuestions to Assignment, a DoubleMapper typed over Question, Integer and
 * QuestionWithLinks, Preferences, Account and Language. get() resolves each input from its
 * provider in the order the static provide method lists them. That method passes them to the
 * module's provideDatabase$obvefen101 and rejects a null result. It shares the AssignmentsDao,
 * Account and Language input types with the assignment cache factory, but it takes a
 * question-level mapper where that factory takes a second assignment mapper.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao;
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions;
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks;
import com.telnezo.jp.assignments.data.preferences.Preferences;
import com.telnezo.jp.assignments.domain.models.Assignment;
import com.telnezo.jp.assignments.domain.models.Question;
import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.data.mappers.Mapper;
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
public final class DataModule_ProvideDatabase$assignments_releaseFactory implements Factory<Database> {
  private final DataModule module;

  private final Provider<AssignmentsDao> daoProvider;

  private final Provider<Mapper<AssignmentWithQuestions, Assignment>> assignmentFromEntityMapperProvider;

  /**
   * The constructor accepts only a provider of exactly this three-type DoubleMapper shape, and the
   * compiler enforces this.
   */
  private final Provider<DoubleMapper<Question, Integer, QuestionWithLinks>> questionToEntityMapperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public DataModule_ProvideDatabase$assignments_releaseFactory(DataModule module,
      Provider<AssignmentsDao> daoProvider,
      Provider<Mapper<AssignmentWithQuestions, Assignment>> assignmentFromEntityMapperProvider,
      Provider<DoubleMapper<Question, Integer, QuestionWithLinks>> questionToEntityMapperProvider,
      Provider<Preferences> preferencesProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.assignmentFromEntityMapperProvider = assignmentFromEntityMapperProvider;
    this.questionToEntityMapperProvider = questionToEntityMapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Database get() {
    // All six providers are called on every get(), in the order DAO, assignment mapper, question
    // mapper, Preferences, Account, Language. No Database is kept in this class.
    return provideDatabase$assignments_release(module, daoProvider.get(), assignmentFromEntityMapperProvider.get(), questionToEntityMapperProvider.get(), preferencesProvider.get(), accountProvider.get(), languageProvider.get());
  }

  /**
   * Builds the factory without resolving anything; the providers are first used in get().
   */
  public static DataModule_ProvideDatabase$assignments_releaseFactory create(DataModule module,
      Provider<AssignmentsDao> daoProvider,
      Provider<Mapper<AssignmentWithQuestions, Assignment>> assignmentFromEntityMapperProvider,
      Provider<DoubleMapper<Question, Integer, QuestionWithLinks>> questionToEntityMapperProvider,
      Provider<Preferences> preferencesProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new DataModule_ProvideDatabase$assignments_releaseFactory(module, daoProvider, assignmentFromEntityMapperProvider, questionToEntityMapperProvider, preferencesProvider, accountProvider, languageProvider);
  }

  public static Database provideDatabase$assignments_release(DataModule instance, AssignmentsDao dao,
      Mapper<AssignmentWithQuestions, Assignment> assignmentFromEntityMapper,
      DoubleMapper<Question, Integer, QuestionWithLinks> questionToEntityMapper,
      Preferences preferences, Account account, Language language) {
    // Arguments reach the module in the same order as this method's parameters. The two mappers
    // have distinct types, so they cannot be swapped without a compile error.
    Database database = instance.provideDatabase$obvefen101(dao, assignmentFromEntityMapper, questionToEntityMapper, preferences, account, language);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
