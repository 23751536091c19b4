/*
 * Supplies an MTApiKey by passing an Account and a Language, taken from two providers, to
 * MyTeacherNotificationsModule.provideMTApiKey. get() resolves both and hands off to the static
 * provideMTApiKey, which calls the module and rejects a null key.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.services.myTeacher.data.MTApiKey;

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
    "KotlinInternalInJava",
    "cast"
})
public final class MyTeacherNotificationsModule_ProvideMTApiKeyFactory implements Factory<MTApiKey> {
  private final MyTeacherNotificationsModule module;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  // Holds only the providers; the Account and Language are not resolved until get().
  public MyTeacherNotificationsModule_ProvideMTApiKeyFactory(MyTeacherNotificationsModule module,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public MTApiKey get() {
    // Every get() calls the module again with freshly fetched Account and Language values. This
    // factory stores no key.
    return provideMTApiKey(module, accountProvider.get(), languageProvider.get());
  }

  public static MyTeacherNotificationsModule_ProvideMTApiKeyFactory create(
      MyTeacherNotificationsModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new MyTeacherNotificationsModule_ProvideMTApiKeyFactory(module, accountProvider, languageProvider);
  }

  public static MTApiKey provideMTApiKey(MyTeacherNotificationsModule module, Account account,
      Language language) {
    // If the module returns null, this throws a NullPointerException with the given message, so a
    // consumer of MTApiKey never receives null.
    return Preconditions.checkNotNull(module.provideMTApiKey(account, language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
