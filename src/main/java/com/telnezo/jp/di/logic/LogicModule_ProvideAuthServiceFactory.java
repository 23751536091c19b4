/*
 * Builds an AuthService for the dependency graph by handing seven resolved dependencies to
 * LogicModule.provideAuthService. The constructor and create only store the module and the
 * Provider handles, so no dependency is resolved until get runs. Each get call resolves every
 * provider again and passes the results, in the same order, to the static provideAuthService. That
 * static method can also be called directly with ready-made arguments, and it rejects a null
 * result from the module before returning it.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.AccountManager;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.ilEvents.EventsOwner;
import com.telnezo.jp.domain.services.account.AuthService;
import com.telnezo.jp.domain.services.logs.LogTracker;
import com.telnezo.jp.domain.services.settings.NotificationSettings;
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger;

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
public final class LogicModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  // Module instance whose provideAuthService method actually constructs the service; this class
  // only gathers the arguments for it.
  private final LogicModule module;

  private final Provider<InnovativeAPI> innovativeAPIProvider;

  private final Provider<EventsOwner> iLEventsOwnerProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<WBLogger> wordBankLoggerProvider;

  private final Provider<LogTracker> eventTrackLogProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  // Only stores the handles and resolves none of them, so building the factory creates no
  // dependency.
  public LogicModule_ProvideAuthServiceFactory(LogicModule module,
      Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<EventsOwner> iLEventsOwnerProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<WBLogger> wordBankLoggerProvider, Provider<LogTracker> eventTrackLogProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NotificationSettings> notificationSettingsProvider) {
    this.module = module;
    this.innovativeAPIProvider = innovativeAPIProvider;
    this.iLEventsOwnerProvider = iLEventsOwnerProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.wordBankLoggerProvider = wordBankLoggerProvider;
    this.eventTrackLogProvider = eventTrackLogProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
  }

  // Resolves the providers left to right, from innovativeAPIProvider to
  // notificationSettingsProvider, on every call. Whether two calls share a dependency or an
  // AuthService instance therefore depends on those providers and the module, not on this class.
  @Override
  public AuthService get() {
    return provideAuthService(module, innovativeAPIProvider.get(), iLEventsOwnerProvider.get(), internetConnectionServiceProvider.get(), wordBankLoggerProvider.get(), eventTrackLogProvider.get(), accountManagerProvider.get(), notificationSettingsProvider.get());
  }

  // Static counterpart of the constructor, taking the same parameters in the same order.
  public static LogicModule_ProvideAuthServiceFactory create(LogicModule module,
      Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<EventsOwner> iLEventsOwnerProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<WBLogger> wordBankLoggerProvider, Provider<LogTracker> eventTrackLogProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NotificationSettings> notificationSettingsProvider) {
    return new LogicModule_ProvideAuthServiceFactory(module, innovativeAPIProvider, iLEventsOwnerProvider, internetConnectionServiceProvider, wordBankLoggerProvider, eventTrackLogProvider, accountManagerProvider, notificationSettingsProvider);
  }

  public static AuthService provideAuthService(LogicModule instance, InnovativeAPI innovativeAPI,
      EventsOwner iLEventsOwner, InternetConnectionService internetConnectionService,
      WBLogger wordBankLogger, LogTracker eventTracker, AccountManager accountManager,
      NotificationSettings notificationSettings) {
    AuthService authService = instance.provideAuthService(innovativeAPI, iLEventsOwner, internetConnectionService, wordBankLogger, eventTracker, accountManager, notificationSettings);
    // Throws NullPointerException if the module method returned null, so a null never reaches
    // consumers as an AuthService.
    Preconditions.checkNotNullFromProvides(authService);
    return authService;
  }
}
