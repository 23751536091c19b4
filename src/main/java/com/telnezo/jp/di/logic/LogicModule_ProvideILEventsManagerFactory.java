/*
 * Supplies an EventsOwner by calling LogicModule.provideILEventsManager, which needs no other
 * dependencies. Both get and the static helper go through the same null check.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.domain.ilEvents.EventsOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LogicModule_ProvideILEventsManagerFactory implements Factory<EventsOwner> {
  private final LogicModule module;

  public LogicModule_ProvideILEventsManagerFactory(LogicModule module) {
    this.module = module;
  }

  // Asks the module again on every call; this class keeps no instance between calls.
  @Override
  public EventsOwner get() {
    return provideILEventsManager(module);
  }

  public static LogicModule_ProvideILEventsManagerFactory create(LogicModule module) {
    return new LogicModule_ProvideILEventsManagerFactory(module);
  }

  public static EventsOwner provideILEventsManager(LogicModule instance) {
    EventsOwner eventsOwner = instance.provideILEventsManager();
    // A null from the module becomes a NullPointerException here instead of being handed to
    // EventsOwner consumers.
    Preconditions.checkNotNullFromProvides(eventsOwner);
    return eventsOwner;
  }
}
