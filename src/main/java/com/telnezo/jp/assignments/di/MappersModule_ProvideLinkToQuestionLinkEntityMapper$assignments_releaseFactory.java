/*
 * Supplies a DoubleMapper that takes a Link with an Integer and yields a QuestionLinkEntity. get()
 * resolves an Account and then a Language and passes both, with the stored MappersModule, to the
 * static provide method, which asks the module for the mapper and throws on null. Its result type
 * matches the links mapper the question-to-entity factory takes.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity;
import com.telnezo.jp.assignments.domain.models.Link;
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
public final class MappersModule_ProvideLinkToQuestionLinkEntityMapper$assignments_releaseFactory implements Factory<DoubleMapper<Link, Integer, QuestionLinkEntity>> {
  private final MappersModule module;

  /**
   * Kept as providers rather than values, so each get() sees the account and language current at
   * that call instead of those present at construction.
   */
  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public MappersModule_ProvideLinkToQuestionLinkEntityMapper$assignments_releaseFactory(
      MappersModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public DoubleMapper<Link, Integer, QuestionLinkEntity> get() {
    // Argument order follows the static method's parameters; if the account provider throws, no
    // language is requested and no mapper is built.
    return provideLinkToQuestionLinkEntityMapper$assignments_release(module, accountProvider.get(), languageProvider.get());
  }

  public static MappersModule_ProvideLinkToQuestionLinkEntityMapper$assignments_releaseFactory create(
      MappersModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new MappersModule_ProvideLinkToQuestionLinkEntityMapper$assignments_releaseFactory(module, accountProvider, languageProvider);
  }

  public static DoubleMapper<Link, Integer, QuestionLinkEntity> provideLinkToQuestionLinkEntityMapper$assignments_release(
      MappersModule instance, Account account, Language language) {
    // The module builds the mapper from the account and language; the check on the next line turns
    // a null result into a NullPointerException.
    DoubleMapper<Link, Integer, QuestionLinkEntity> mapper = instance.provideLinkToQuestionLinkEntityMapper$obvefen101(account, language);
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
