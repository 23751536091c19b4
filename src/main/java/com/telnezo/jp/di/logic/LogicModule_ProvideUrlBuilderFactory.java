/*
 * Supplies a UrlHelper made by LogicModule.provideUrlBuilder from the current Language and
 * Account. Both are Provider handles resolved anew on every get call, so each helper is built from
 * the values those providers give at that moment. The static provideUrlBuilder follows the same
 * path and fails on a null result.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.services.url.UrlHelper;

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
        "rawtypes"
})
public final class LogicModule_ProvideUrlBuilderFactory implements Factory<UrlHelper> {
  private final LogicModule module;

  private final Provider<Language> languageProvider;

  private final Provider<Account> accountProvider;

  public LogicModule_ProvideUrlBuilderFactory(LogicModule module,
      Provider<Language> languageProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.languageProvider = languageProvider;
    this.accountProvider = accountProvider;
  }

  // Language is resolved before account; if either provider throws, the module method is never
  // invoked.
  @Override
  public UrlHelper get() {
    return provideUrlBuilder(module, languageProvider.get(), accountProvider.get());
  }

  public static LogicModule_ProvideUrlBuilderFactory create(LogicModule module,
      Provider<Language> languageProvider, Provider<Account> accountProvider) {
    return new LogicModule_ProvideUrlBuilderFactory(module, languageProvider, accountProvider);
  }

  public static UrlHelper provideUrlBuilder(LogicModule instance, Language language,
      Account account) {
    UrlHelper urlHelper = instance.provideUrlBuilder(language, account);
    // NullPointerException here means the module produced no helper.
    Preconditions.checkNotNullFromProvides(urlHelper);
    return urlHelper;
  }
}
