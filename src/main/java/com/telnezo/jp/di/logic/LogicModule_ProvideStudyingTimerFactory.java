/*
 * Supplies a StudyingTimer through LogicModule.provideStudyingTimer, which receives a
 * TimeTrackingRepository, an InternetConnectionService, Preferences, a Gson instance and the
 * Account. The factory holds only Provider handles until get is called. Each get resolves all five
 * and passes them to the static provideStudyingTimer, which can also be used on its own and
 * rejects a null result. The StudyingTimerLogic factory in this package consumes a
 * Provider<StudyingTimer>, the type this factory implements.
 */
package com.telnezo.jp.di.logic;

import com.google.gson.Gson;
import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.data.repository.TimeTrackingRepository;
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimer;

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
public final class LogicModule_ProvideStudyingTimerFactory implements Factory<StudyingTimer> {
  private final LogicModule module;

  private final Provider<TimeTrackingRepository> timeTrackingRepositoryProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  // Gson is injected rather than created here, so the timer uses whatever configuration the
  // graph's Gson provider applies.
  private final Provider<Gson> gsonProvider;

  private final Provider<Account> accountProvider;

  public LogicModule_ProvideStudyingTimerFactory(LogicModule module,
      Provider<TimeTrackingRepository> timeTrackingRepositoryProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.timeTrackingRepositoryProvider = timeTrackingRepositoryProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.accountProvider = accountProvider;
  }

  // Resolves in declared order, repository first and account last, once per call; nothing here
  // stores the result.
  @Override
  public StudyingTimer get() {
    return provideStudyingTimer(module, timeTrackingRepositoryProvider.get(), internetConnectionServiceProvider.get(), preferencesProvider.get(), gsonProvider.get(), accountProvider.get());
  }

  public static LogicModule_ProvideStudyingTimerFactory create(LogicModule module,
      Provider<TimeTrackingRepository> timeTrackingRepositoryProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Account> accountProvider) {
    return new LogicModule_ProvideStudyingTimerFactory(module, timeTrackingRepositoryProvider, internetConnectionServiceProvider, preferencesProvider, gsonProvider, accountProvider);
  }

  public static StudyingTimer provideStudyingTimer(LogicModule instance,
      TimeTrackingRepository timeTrackingRepository,
      InternetConnectionService internetConnectionService, Preferences preferences, Gson gson,
      Account account) {
    StudyingTimer studyingTimer = instance.provideStudyingTimer(timeTrackingRepository, internetConnectionService, preferences, gson, account);
    // A null StudyingTimer from the module triggers NullPointerException before it can reach
    // callers.
    Preconditions.checkNotNullFromProvides(studyingTimer);
    return studyingTimer;
  }
}
