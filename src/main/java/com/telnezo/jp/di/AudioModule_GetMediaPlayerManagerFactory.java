/*
 * Produces a MediaPlayerManager by resolving a Context and a Logger on each request and passing
 * both to AudioModule.getMediaPlayerManager. get() resolves the providers, and the static
 * getMediaPlayerManager makes the module call and enforces a non-null result.
 */
package com.telnezo.jp.di;

import android.content.Context;

import com.telnezo.jp.services.media.audioservice.MediaPlayerManager;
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
public final class AudioModule_GetMediaPlayerManagerFactory implements Factory<MediaPlayerManager> {
  private final AudioModule module;

  // Queried only when get() runs, never at construction.
  private final Provider<Context> contextProvider;

  // Also resolved lazily, after the Context provider.
  private final Provider<Logger> loggerProvider;

  public AudioModule_GetMediaPlayerManagerFactory(AudioModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MediaPlayerManager get() {
    // The Context is obtained before the Logger. A failure from the Context provider therefore
    // stops the Logger provider from being called.
    return getMediaPlayerManager(module, contextProvider.get(), loggerProvider.get());
  }

  public static AudioModule_GetMediaPlayerManagerFactory create(AudioModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return new AudioModule_GetMediaPlayerManagerFactory(module, contextProvider, loggerProvider);
  }

  public static MediaPlayerManager getMediaPlayerManager(AudioModule instance, Context context,
      Logger logger) {
    // Rejects a null manager from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getMediaPlayerManager(context, logger));
  }
}
