/*
 * Supplies LoginHelper objects to Dagger by taking one value from each of five providers and
 * passing them to LogicModule.provideLoginHelper. Both get() and the static provideLoginHelper
 * lead to that module call, and both reject a null result.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.AccountManager;
import com.telnezo.jp.domain.ilEvents.EventsOwner;
import com.telnezo.jp.domain.services.logs.LogTracker;
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger;
import com.telnezo.jp.services.account.LoginHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_ProvideLoginHelperFactory implements Factory<LoginHelper> {
  /**
   * Module whose provideLoginHelper method builds the object; the same module is used on every
   * call to get().
   */
  private final LogicModule module;

  private final Provider<EventsOwner> iLEventsOwnerProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<WBLogger> wordBankLoggerProvider;

  private final Provider<LogTracker> eventTrackLogProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public LogicModule_ProvideLoginHelperFactory(LogicModule module,
      Provider<EventsOwner> iLEventsOwnerProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<WBLogger> wordBankLoggerProvider, Provider<LogTracker> eventTrackLogProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.iLEventsOwnerProvider = iLEventsOwnerProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.wordBankLoggerProvider = wordBankLoggerProvider;
    this.eventTrackLogProvider = eventTrackLogProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public LoginHelper get() {
    // Each call resolves all five providers again, in this argument order, and calls the module
    // again, so no LoginHelper is cached here; any reuse depends on how this factory is wrapped.
    return provideLoginHelper(module, iLEventsOwnerProvider.get(), internetConnectionServiceProvider.get(), wordBankLoggerProvider.get(), eventTrackLogProvider.get(), accountManagerProvider.get());
  }

  /**
   * Does the same as the constructor, so callers can build the factory from the module and its
   * five providers without calling new.
   */
  public static LogicModule_ProvideLoginHelperFactory create(LogicModule module,
      Provider<EventsOwner> iLEventsOwnerProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<WBLogger> wordBankLoggerProvider, Provider<LogTracker> eventTrackLogProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new LogicModule_ProvideLoginHelperFactory(module, iLEventsOwnerProvider, internetConnectionServiceProvider, wordBankLoggerProvider, eventTrackLogProvider, accountManagerProvider);
  }

  public static LoginHelper provideLoginHelper(LogicModule instance,
      EventsOwner iLEventsOwner, InternetConnectionService internetConnectionService,
      WBLogger wordBankLogger, LogTracker eventTrackLog, AccountManager accountManager) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so null never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideLoginHelper(iLEventsOwner, internetConnectionService, wordBankLogger, eventTrackLog, accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
