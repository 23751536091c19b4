/*
 * Supplies a StudyingTimerLogic by passing a StudyingTimer, an EventsOwner and the Account to
 * LogicModule.provideStudyingTimerLogic. Factories in this package produce the first two input
 * types: EventsOwner from the ILEventsManager factory and StudyingTimer from the StudyingTimer
 * factory. Which provider instances are actually wired in is decided by whoever calls the
 * constructor or create.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.ilEvents.EventsOwner;
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimer;
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimerLogic;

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
public final class LogicModule_ProvideStudyingTimerLogicFactory implements Factory<StudyingTimerLogic> {
  private final LogicModule module;

  // Resolved on each get, so a new StudyingTimer reaches the module every time unless this
  // provider itself returns a shared one.
  private final Provider<StudyingTimer> studyingTimerProvider;

  private final Provider<EventsOwner> eventsOwnerProvider;

  private final Provider<Account> accountProvider;

  public LogicModule_ProvideStudyingTimerLogicFactory(LogicModule module,
      Provider<StudyingTimer> studyingTimerProvider, Provider<EventsOwner> eventsOwnerProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.studyingTimerProvider = studyingTimerProvider;
    this.eventsOwnerProvider = eventsOwnerProvider;
    this.accountProvider = accountProvider;
  }

  // Resolves the timer first, then the events owner, then the account.
  @Override
  public StudyingTimerLogic get() {
    return provideStudyingTimerLogic(module, studyingTimerProvider.get(), eventsOwnerProvider.get(), accountProvider.get());
  }

  public static LogicModule_ProvideStudyingTimerLogicFactory create(LogicModule module,
      Provider<StudyingTimer> studyingTimerProvider, Provider<EventsOwner> eventsOwnerProvider,
      Provider<Account> accountProvider) {
    return new LogicModule_ProvideStudyingTimerLogicFactory(module, studyingTimerProvider, eventsOwnerProvider, accountProvider);
  }

  public static StudyingTimerLogic provideStudyingTimerLogic(LogicModule instance,
      StudyingTimer studyingTimer, EventsOwner eventsOwner, Account account) {
    StudyingTimerLogic studyingTimerLogic = instance.provideStudyingTimerLogic(studyingTimer, eventsOwner, account);
    // Rejects a null from the module with NullPointerException.
    Preconditions.checkNotNullFromProvides(studyingTimerLogic);
    return studyingTimerLogic;
  }
}
