/*
 * Builds NotificationSettings by resolving a connection service, an Account, a Logger and
 * Preferences when asked, then calling InnovativeModule.provideNotificationSettings with them. The
 * constructor only stores the providers, get() resolves them in declaration order, and the static
 * provideNotificationSettings makes the module call and rejects null. Each get() repeats the whole
 * chain, so any sharing of one settings object comes from the module.
 */
package com.telnezo.jp.di;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.services.settings.NotificationSettings;
import com.telnezo.jp.utils.Logger;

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
public final class InnovativeModule_ProvideNotificationSettingsFactory implements Factory<NotificationSettings> {
  private final InnovativeModule module;

  // Unlike the e-mail verificator factory, the connection service comes first here and is the
  // first provider queried.
  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Logger> loggerProvider;

  // Resolved last, so Preferences are read only once the other three providers have succeeded.
  private final Provider<Preferences> preferencesProvider;

  public InnovativeModule_ProvideNotificationSettingsFactory(InnovativeModule module,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider, Provider<Logger> loggerProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.accountProvider = accountProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationSettings get() {
    // Resolution order is connection service, account, logger, preferences. An exception from an
    // earlier provider prevents the later ones from being called.
    return provideNotificationSettings(module, internetConnectionServiceProvider.get(), accountProvider.get(), loggerProvider.get(), preferencesProvider.get());
  }

  public static InnovativeModule_ProvideNotificationSettingsFactory create(
      InnovativeModule module,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Account> accountProvider, Provider<Logger> loggerProvider,
      Provider<Preferences> preferencesProvider) {
    // Static equivalent of the constructor, with parameters in the same order as the fields.
    return new InnovativeModule_ProvideNotificationSettingsFactory(module, internetConnectionServiceProvider, accountProvider, loggerProvider, preferencesProvider);
  }

  public static NotificationSettings provideNotificationSettings(InnovativeModule instance,
      InternetConnectionService internetConnectionService, Account account, Logger logger,
      Preferences preferences) {
    // Throws NullPointerException if the module returns null settings.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettings(internetConnectionService, account, logger, preferences));
  }
}
