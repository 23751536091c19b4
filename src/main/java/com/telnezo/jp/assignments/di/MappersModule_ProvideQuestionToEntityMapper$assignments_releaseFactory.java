/*
 * Supplies a DoubleMapper that takes a Question with an Integer and yields a QuestionWithLinks.
 * get() resolves an Account, a Language and a link mapper producing QuestionLinkEntity, in that
 * order, and passes them with the stored MappersModule to the static provide method. That method
 * delegates to the module and rejects a null result. The produced type matches the question mapper
 * that the assignment-to-entity factory takes, so one feeds the other.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks;
import com.telnezo.jp.assignments.domain.models.Link;
import com.telnezo.jp.assignments.domain.models.Question;
import com.telnezo.jp.core.data.mappers.DoubleMapper;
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
public final class MappersModule_ProvideQuestionToEntityMapper$assignments_releaseFactory implements Factory<DoubleMapper<Question, Integer, QuestionWithLinks>> {
  private final MappersModule module;

  /**
   * Account and language reach the module here as well as through the links mapper's own factory,
   * since both factories take them as separate providers.
   */
  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  /**
   * Its type matches the DoubleMapper that the Link-to-QuestionLinkEntity factory supplies.
   */
  private final Provider<DoubleMapper<Link, Integer, QuestionLinkEntity>> linksMapperProvider;

  public MappersModule_ProvideQuestionToEntityMapper$assignments_releaseFactory(
      MappersModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<DoubleMapper<Link, Integer, QuestionLinkEntity>> linksMapperProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.linksMapperProvider = linksMapperProvider;
  }

  @Override
  public DoubleMapper<Question, Integer, QuestionWithLinks> get() {
    // Evaluated left to right; if an earlier provider throws, the later ones are not queried and
    // no mapper is built.
    return provideQuestionToEntityMapper$assignments_release(module, accountProvider.get(), languageProvider.get(), linksMapperProvider.get());
  }

  public static MappersModule_ProvideQuestionToEntityMapper$assignments_releaseFactory create(
      MappersModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<DoubleMapper<Link, Integer, QuestionLinkEntity>> linksMapperProvider) {
    return new MappersModule_ProvideQuestionToEntityMapper$assignments_releaseFactory(module, accountProvider, languageProvider, linksMapperProvider);
  }

  public static DoubleMapper<Question, Integer, QuestionWithLinks> provideQuestionToEntityMapper$assignments_release(
      MappersModule instance, Account account, Language language,
      DoubleMapper<Link, Integer, QuestionLinkEntity> linksMapper) {
    // Each get() leads here and calls the module again; a null result makes
    // checkNotNullFromProvides throw a NullPointerException.
    DoubleMapper<Question, Integer, QuestionWithLinks> mapper = instance.provideQuestionToEntityMapper$obvefen101(account, language, linksMapper);
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
