/*
 * Supplies the RequestHandler that takes a ChangeCompletionRequest and answers with a Boolean.
 * CompletionRepositoryModule builds it from the InnovativeAPI, the current Account and Language,
 * the CompletedLessonsDao and an InternetConnectionService. Each of the five dependencies sits
 * behind its own provider and is fetched only inside get(), in constructor order, after which the
 * module's result is checked for null. Nothing is cached here, so how often a handler is created
 * depends on the module and on any scoping the component applies.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;
import com.telnezo.jp.data.repository.completion.ChangeCompletionRequest;
import com.telnezo.jp.domain.data.network.InnovativeAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class CompletionRepositoryModule_ProvideChangeCompletionRequestHandlerFactory implements Factory<RequestHandler<ChangeCompletionRequest, Boolean>> {
  private final CompletionRepositoryModule module;

  private final Provider<InnovativeAPI> innovativeAPIProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  /**
   * Supplies the same CompletedLessonsDao type that the cache and repository factories in this
   * package also take.
   */
  private final Provider<CompletedLessonsDao> completionLessonsDaoProvider;

  /**
   * Resolved last in get(). In the static helper its value arrives under the parameter name
   * networkService.
   */
  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  public CompletionRepositoryModule_ProvideChangeCompletionRequestHandlerFactory(
      CompletionRepositoryModule module, Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<CompletedLessonsDao> completionLessonsDaoProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    this.module = module;
    this.innovativeAPIProvider = innovativeAPIProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.completionLessonsDaoProvider = completionLessonsDaoProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
  }

  @Override
  public RequestHandler<ChangeCompletionRequest, Boolean> get() {
    // All five values pass through by position, so this argument order must match the module
    // method's parameter order: api, account, language, DAO, connection service.
    return provideChangeCompletionRequestHandler(module, innovativeAPIProvider.get(), accountProvider.get(), languageProvider.get(), completionLessonsDaoProvider.get(), internetConnectionServiceProvider.get());
  }

  public static CompletionRepositoryModule_ProvideChangeCompletionRequestHandlerFactory create(
      CompletionRepositoryModule module, Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<CompletedLessonsDao> completionLessonsDaoProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    return new CompletionRepositoryModule_ProvideChangeCompletionRequestHandlerFactory(module, innovativeAPIProvider, accountProvider, languageProvider, completionLessonsDaoProvider, internetConnectionServiceProvider);
  }

  public static RequestHandler<ChangeCompletionRequest, Boolean> provideChangeCompletionRequestHandler(
      CompletionRepositoryModule instance, InnovativeAPI innovativeAPI, Account account,
      Language language, CompletedLessonsDao completionLessonsDao,
      InternetConnectionService networkService) {
    // A null handler from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeCompletionRequestHandler(innovativeAPI, account, language, completionLessonsDao, networkService));
  }
}
