/*
 * Creates a MediaServiceConnection through AudioModule.provideMediaServiceConnection, supplying a
 * Context taken from its provider at request time. The module result is checked so that null is
 * never returned.
 */
package com.telnezo.jp.di;

import android.content.Context;

import com.telnezo.jp.services.media.audioservice.MediaServiceConnection;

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
public final class AudioModule_ProvideMediaServiceConnectionFactory implements Factory<MediaServiceConnection> {
  private final AudioModule module;

  // Not queried in the constructor, so building this factory does not need a usable Context yet.
  private final Provider<Context> contextProvider;

  public AudioModule_ProvideMediaServiceConnectionFactory(AudioModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaServiceConnection get() {
    // Fetches the Context and calls the module on every invocation, so reuse of one connection is
    // up to the module.
    return provideMediaServiceConnection(module, contextProvider.get());
  }

  public static AudioModule_ProvideMediaServiceConnectionFactory create(AudioModule module,
      Provider<Context> contextProvider) {
    return new AudioModule_ProvideMediaServiceConnectionFactory(module, contextProvider);
  }

  public static MediaServiceConnection provideMediaServiceConnection(AudioModule instance,
      Context context) {
    // checkNotNullFromProvides converts a null result from the module into a NullPointerException
    // at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaServiceConnection(context));
  }
}
