/*
 * Creates the CompletionRepository through CompletionRepositoryModule.provideCompletedRepository,
 * the last step of the completed-lesson wiring in this package. It receives the
 * CompletedLessonsDao, the current Account and Language, and three request-handler wrappers. These
 * are a StoredRH for ChangeCompletionRequest with a Boolean result, plus a CachebleRH and a
 * CacheFirstRH, both for GetCompletedLessonsRequest with a List of PathwayCompletedLesson. The
 * CacheFirstRH type matches what the cache-first factory yields. Every dependency is fetched from
 * its provider when get() runs, and a null result from the module is rejected.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH;
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH;
import com.telnezo.jp.core.data.request_handler.wrappers.StoredRH;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;
import com.telnezo.jp.data.repository.completion.ChangeCompletionRequest;
import com.telnezo.jp.data.repository.completion.GetCompletedLessonsRequest;
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson;
import com.telnezo.jp.domain.data.repository.CompletionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompletionRepositoryModule_ProvideCompletedRepositoryFactory implements Factory<CompletionRepository> {
  private final CompletionRepositoryModule module;

  // Despite its name, this provider supplies the CompletedLessonsDao, which is passed to the
  // module as dao.
  private final Provider<CompletedLessonsDao> databaseProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  // Supplies a StoredRH, not the plain RequestHandler that the change-completion factory produces.
  // That factory's output therefore does not satisfy this input by type alone.
  private final Provider<StoredRH<ChangeCompletionRequest, Boolean>> changeCompletionProvider;

  // Provides the CachebleRH data source. It shares request and result types with
  // completedLessonsCacheFirstProvider, so only the wrapper classes tell the two apart.
  private final Provider<CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completedLessonsDataSourceProvider;

  private final Provider<CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completedLessonsCacheFirstProvider;

  public CompletionRepositoryModule_ProvideCompletedRepositoryFactory(
      CompletionRepositoryModule module, Provider<CompletedLessonsDao> databaseProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<StoredRH<ChangeCompletionRequest, Boolean>> changeCompletionProvider,
      Provider<CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completedLessonsDataSourceProvider,
      Provider<CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completedLessonsCacheFirstProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.changeCompletionProvider = changeCompletionProvider;
    this.completedLessonsDataSourceProvider = completedLessonsDataSourceProvider;
    this.completedLessonsCacheFirstProvider = completedLessonsCacheFirstProvider;
  }

  @Override
  public CompletionRepository get() {
    // Dependencies are resolved in the order dao, account, language, change handler, data source,
    // cache-first handler, matching the module method's parameters.
    return provideCompletedRepository(module, databaseProvider.get(), accountProvider.get(), languageProvider.get(), changeCompletionProvider.get(), completedLessonsDataSourceProvider.get(), completedLessonsCacheFirstProvider.get());
  }

  public static CompletionRepositoryModule_ProvideCompletedRepositoryFactory create(
      CompletionRepositoryModule module, Provider<CompletedLessonsDao> databaseProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<StoredRH<ChangeCompletionRequest, Boolean>> changeCompletionProvider,
      Provider<CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completedLessonsDataSourceProvider,
      Provider<CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> completedLessonsCacheFirstProvider) {
    return new CompletionRepositoryModule_ProvideCompletedRepositoryFactory(module, databaseProvider, accountProvider, languageProvider, changeCompletionProvider, completedLessonsDataSourceProvider, completedLessonsCacheFirstProvider);
  }

  public static CompletionRepository provideCompletedRepository(CompletionRepositoryModule instance,
      CompletedLessonsDao dao, Account account, Language language,
      StoredRH<ChangeCompletionRequest, Boolean> changeCompletionRH,
      CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> dataSourceRH,
      CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> cacheFirstRH) {
    // A null repository from the module throws a NullPointerException here, so a
    // CompletionRepository injected through this binding is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCompletedRepository(dao, account, language, changeCompletionRH, dataSourceRH, cacheFirstRH));
  }
}
