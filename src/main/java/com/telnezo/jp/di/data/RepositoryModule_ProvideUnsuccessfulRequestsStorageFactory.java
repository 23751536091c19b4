/*
 * Supplies the UnsuccessfulRequestsStorage, built by
 * RepositoryModule.provideUnsuccessfulRequestsStorage from an Android Context, the account and the
 * language. get() resolves the Context, account and language in that order. It then delegates to
 * the static provideUnsuccessfulRequestsStorage, which rejects null. Unlike the repository
 * factories here, it takes no API client, connection service or DAO.
 */
package com.telnezo.jp.di.data;

import android.content.Context;

import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage;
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
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideUnsuccessfulRequestsStorageFactory implements Factory<UnsuccessfulRequestsStorage> {
  private final RepositoryModule module;

  // No qualifier is applied, so this receives whatever the graph binds to the plain Context type.
  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public RepositoryModule_ProvideUnsuccessfulRequestsStorageFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public UnsuccessfulRequestsStorage get() {
    // Resolves all three Providers on each call and asks the module for a storage again, since
    // nothing is kept between calls.
    return provideUnsuccessfulRequestsStorage(module, contextProvider.get(), accountProvider.get(), languageProvider.get());
  }

  public static RepositoryModule_ProvideUnsuccessfulRequestsStorageFactory create(
      RepositoryModule module, Provider<Context> contextProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    // Static creation entry equivalent to the constructor.
    return new RepositoryModule_ProvideUnsuccessfulRequestsStorageFactory(module, contextProvider, accountProvider, languageProvider);
  }

  public static UnsuccessfulRequestsStorage provideUnsuccessfulRequestsStorage(
      RepositoryModule module, Context context, Account account, Language language) {
    UnsuccessfulRequestsStorage storage = module.provideUnsuccessfulRequestsStorage(context, account, language);
    // Throws NullPointerException if the module returned null, so callers can rely on a non-null
    // storage.
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
