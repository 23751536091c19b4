/*
 * Provides a SessionKeysLogger through LoggerModule.provideSessionKeysLoggerModule, feeding it an
 * Account, BuildSettings, a Language and an InternetConnectionService. All four are stored as
 * providers and resolved only inside get(), in that order. The static method carries out the
 * module call and the null check, so direct callers get the same guarantee as get().
 */
package com.telnezo.jp.di;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.utils.BuildSettings;
import com.telnezo.jp.utils.SessionKeysLogger;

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
public final class LoggerModule_ProvideSessionKeysLoggerModuleFactory implements Factory<SessionKeysLogger> {
  private final LoggerModule module;

  // First dependency resolved on each get().
  private final Provider<Account> accountProvider;

  // Second, fetched only after the account provider returned.
  private final Provider<BuildSettings> buildSettingsProvider;

  // Third. Language is requested separately on every get(), so each new logger receives whatever
  // the Language provider yields at that moment.
  private final Provider<Language> languageProvider;

  // Fourth and last provider queried.
  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  public LoggerModule_ProvideSessionKeysLoggerModuleFactory(LoggerModule module,
      Provider<Account> accountProvider, Provider<BuildSettings> buildSettingsProvider,
      Provider<Language> languageProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.buildSettingsProvider = buildSettingsProvider;
    this.languageProvider = languageProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
  }

  @Override
  public SessionKeysLogger get() {
    // Arguments follow the module method's order: account, build settings, language, connection
    // service. Each provider is called exactly once per get().
    return provideSessionKeysLoggerModule(module, accountProvider.get(), buildSettingsProvider.get(), languageProvider.get(), internetConnectionServiceProvider.get());
  }

  public static LoggerModule_ProvideSessionKeysLoggerModuleFactory create(LoggerModule module,
      Provider<Account> accountProvider, Provider<BuildSettings> buildSettingsProvider,
      Provider<Language> languageProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    return new LoggerModule_ProvideSessionKeysLoggerModuleFactory(module, accountProvider, buildSettingsProvider, languageProvider, internetConnectionServiceProvider);
  }

  public static SessionKeysLogger provideSessionKeysLoggerModule(LoggerModule instance,
      Account account, BuildSettings buildSettings, Language language,
      InternetConnectionService internetConnectionService) {
    // The module's result is checked, and a null SessionKeysLogger causes NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionKeysLoggerModule(account, buildSettings, language, internetConnectionService));
  }
}
