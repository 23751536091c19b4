/*
 * Supplies an InternetConnectionService by taking an Android Context from its provider and passing
 * it to CoreNetworkModule.provideInternetConnectionService. Each get() resolves a Context and
 * calls the module again, since the factory stores only the module and the provider.
 */
package com.telnezo.jp.core.di;

import android.content.Context;

import com.telnezo.jp.core.data.networking.InternetConnectionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreNetworkModule_ProvideInternetConnectionServiceFactory implements Factory<InternetConnectionService> {
  private final CoreNetworkModule module;

  private final Provider<Context> contextProvider;

  public CoreNetworkModule_ProvideInternetConnectionServiceFactory(CoreNetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InternetConnectionService get() {
    // The Context is resolved on every call rather than at construction, so whichever Context the
    // provider returns at that moment is the one used.
    return provideInternetConnectionService(module, contextProvider.get());
  }

  public static CoreNetworkModule_ProvideInternetConnectionServiceFactory create(
      CoreNetworkModule module, Provider<Context> contextProvider) {
    return new CoreNetworkModule_ProvideInternetConnectionServiceFactory(module, contextProvider);
  }

  public static InternetConnectionService provideInternetConnectionService(CoreNetworkModule instance,
      Context context) {
    // A null service from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInternetConnectionService(context));
  }
}
