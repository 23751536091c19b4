/*
 * Supplies a FirebaseNotificationsSubscriber from MyTeacherNotificationsModule, giving it build
 * settings, an OkHttpClient, an Account, an AccountManager, a Language and a Logger. get()
 * resolves the six providers and passes the values to the static
 * provideFirebaseNotificationsSubscriber, which calls the module and rejects a null result. create
 * builds the factory the same way as the constructor.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.account.AccountManager;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.services.notifications.FirebaseNotificationsSubscriber;
import com.telnezo.jp.utils.BuildSettings;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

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
public final class MyTeacherNotificationsModule_ProvideFirebaseNotificationsSubscriberFactory implements Factory<FirebaseNotificationsSubscriber> {
  private final MyTeacherNotificationsModule module;

  private final Provider<BuildSettings> buildSettingsProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Language> languageProvider;

  private final Provider<Logger> loggerProvider;

  // The providers are kept unresolved, so nothing is fetched until get(). No HTTP client or
  // account is touched at construction.
  public MyTeacherNotificationsModule_ProvideFirebaseNotificationsSubscriberFactory(
      MyTeacherNotificationsModule module, Provider<BuildSettings> buildSettingsProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Language> languageProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.buildSettingsProvider = buildSettingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.accountProvider = accountProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.languageProvider = languageProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseNotificationsSubscriber get() {
    // On each call the providers are resolved in parameter order: build settings, HTTP client,
    // account, account manager, language, logger. If any one fails, the chain stops before the
    // module method runs. No subscriber is cached here.
    return provideFirebaseNotificationsSubscriber(module, buildSettingsProvider.get(), httpClientProvider.get(), accountProvider.get(), accountManagerProvider.get(), languageProvider.get(), loggerProvider.get());
  }

  // Same as calling the constructor with the same argument order.
  public static MyTeacherNotificationsModule_ProvideFirebaseNotificationsSubscriberFactory create(
      MyTeacherNotificationsModule module, Provider<BuildSettings> buildSettingsProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Language> languageProvider,
      Provider<Logger> loggerProvider) {
    return new MyTeacherNotificationsModule_ProvideFirebaseNotificationsSubscriberFactory(module, buildSettingsProvider, httpClientProvider, accountProvider, accountManagerProvider, languageProvider, loggerProvider);
  }

  // A direct path for callers that already hold all six values and do not need providers.
  public static FirebaseNotificationsSubscriber provideFirebaseNotificationsSubscriber(
      MyTeacherNotificationsModule module, BuildSettings buildSettings, OkHttpClient httpClient,
      Account account, AccountManager accountManager, Language language, Logger logger) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFirebaseNotificationsSubscriber(buildSettings, httpClient, account, accountManager, language, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
