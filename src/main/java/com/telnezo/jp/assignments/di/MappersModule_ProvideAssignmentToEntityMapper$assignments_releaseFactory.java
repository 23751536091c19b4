/*
 * Supplies the dependency graph with a Mapper that turns an Assignment into an
 * AssignmentWithQuestions. get() pulls an Account, a Language, a question DoubleMapper and a link
 * DoubleMapper from their providers, in that order. It hands them, with the stored MappersModule,
 * to the static provide method, which delegates to the module's
 * provideAssignmentToEntityMapper$obvefen101. Nothing is cached here, so every get() queries all
 * four providers and calls the module again.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions;
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks;
import com.telnezo.jp.assignments.domain.models.Assignment;
import com.telnezo.jp.assignments.domain.models.Link;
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MappersModule_ProvideAssignmentToEntityMapper$assignments_releaseFactory implements Factory<Mapper<Assignment, AssignmentWithQuestions>> {
  /**
   * Module whose method builds the mapper; it is held for the factory's lifetime and used on every
   * get().
   */
  private final MappersModule module;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  /**
   * Providers are stored unresolved and only queried inside get(), so building this factory does
   * not require the account, language or child mappers to exist yet.
   */
  private final Provider<DoubleMapper<Question, Integer, QuestionWithLinks>> questionToEntityMapperProvider;

  private final Provider<DoubleMapper<Link, Integer, AssignmentDescriptionLinkEntity>> linkToEntityMapperProvider;

  public MappersModule_ProvideAssignmentToEntityMapper$assignments_releaseFactory(
      MappersModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<DoubleMapper<Question, Integer, QuestionWithLinks>> questionToEntityMapperProvider,
      Provider<DoubleMapper<Link, Integer, AssignmentDescriptionLinkEntity>> linkToEntityMapperProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.questionToEntityMapperProvider = questionToEntityMapperProvider;
    this.linkToEntityMapperProvider = linkToEntityMapperProvider;
  }

  @Override
  public Mapper<Assignment, AssignmentWithQuestions> get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // not queried and no mapper is built.
    return provideAssignmentToEntityMapper$assignments_release(module, accountProvider.get(), languageProvider.get(), questionToEntityMapperProvider.get(), linkToEntityMapperProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the arguments and resolves
   * none of the providers.
   */
  public static MappersModule_ProvideAssignmentToEntityMapper$assignments_releaseFactory create(
      MappersModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<DoubleMapper<Question, Integer, QuestionWithLinks>> questionToEntityMapperProvider,
      Provider<DoubleMapper<Link, Integer, AssignmentDescriptionLinkEntity>> linkToEntityMapperProvider) {
    return new MappersModule_ProvideAssignmentToEntityMapper$assignments_releaseFactory(module, accountProvider, languageProvider, questionToEntityMapperProvider, linkToEntityMapperProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the dependencies. The
   * module's result is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Mapper<Assignment, AssignmentWithQuestions> provideAssignmentToEntityMapper$assignments_release(
      MappersModule instance, Account account, Language language,
      DoubleMapper<Question, Integer, QuestionWithLinks> questionToEntityMapper,
      DoubleMapper<Link, Integer, AssignmentDescriptionLinkEntity> linkToEntityMapper) {
    // If the module returns null, checkNotNullFromProvides on the next line throws a
    // NullPointerException, so null never reaches a caller of this method.
    Mapper<Assignment, AssignmentWithQuestions> mapper = instance.provideAssignmentToEntityMapper$obvefen101(account, language, questionToEntityMapper, linkToEntityMapper);
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
