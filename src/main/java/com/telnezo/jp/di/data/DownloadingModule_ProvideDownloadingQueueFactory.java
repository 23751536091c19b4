/*
 * Assembles a DownloadingQueue by resolving an Account, a Language and a DownloadingLessonDao from
 * their providers and passing all three to DownloadingModule.provideDownloadingQueue. The factory
 * holds the module plus the three providers and looks nothing up until get runs. Each get resolves
 * every input afresh and calls the module again. The queue is returned only if non-null. The DAO
 * provider is typically backed by the DownloadingLessonDao factory, which in turn reads the
 * database provider.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.download.DownloadingLessonDao;
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadingModule_ProvideDownloadingQueueFactory implements Factory<DownloadingQueue> {
  private final DownloadingModule module;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  private final Provider<DownloadingLessonDao> daoProvider;

  /**
   * The constructor only stores references; a null module or provider is not caught until get
   * dereferences it.
   */
  public DownloadingModule_ProvideDownloadingQueueFactory(DownloadingModule module,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<DownloadingLessonDao> daoProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public DownloadingQueue get() {
    // Java evaluates arguments left to right, so the account is resolved first, then the language,
    // then the DAO; an exception from one provider skips the ones after it and the module call.
    return provideDownloadingQueue(module, accountProvider.get(), languageProvider.get(), daoProvider.get());
  }

  public static DownloadingModule_ProvideDownloadingQueueFactory create(
      DownloadingModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider, Provider<DownloadingLessonDao> daoProvider) {
    return new DownloadingModule_ProvideDownloadingQueueFactory(module, accountProvider, languageProvider, daoProvider);
  }

  public static DownloadingQueue provideDownloadingQueue(DownloadingModule instance, Account account,
      Language language, DownloadingLessonDao dao) {
    // The module's queue must be non-null; checkNotNullFromProvides throws NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadingQueue(account, language, dao));
  }
}
