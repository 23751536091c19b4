/*
 * Supplies the RateEventsObserver by passing Preferences, taken from its provider on each get()
 * call, to PresentationModule.provideRateEventsObserver and rejecting a null result.
 */
package com.telnezo.jp.di.presentation;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.domain.services.RateEventsObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideRateEventsObserverFactory implements Factory<RateEventsObserver> {
  private final PresentationModule module;

  private final Provider<Preferences> preferencesProvider;

  public PresentationModule_ProvideRateEventsObserverFactory(PresentationModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RateEventsObserver get() {
    // No instance is kept between calls. Each get() reaches the module method with whatever
    // Preferences the provider yields at that moment.
    return provideRateEventsObserver(module, preferencesProvider.get());
  }

  public static PresentationModule_ProvideRateEventsObserverFactory create(
      PresentationModule module, Provider<Preferences> preferencesProvider) {
    // Equivalent to the constructor; both only store the module and the provider.
    return new PresentationModule_ProvideRateEventsObserverFactory(module, preferencesProvider);
  }

  public static RateEventsObserver provideRateEventsObserver(PresentationModule instance,
      Preferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRateEventsObserver(preferences));
  }
}
