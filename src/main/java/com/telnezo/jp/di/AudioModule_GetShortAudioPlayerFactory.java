/*
 * Supplies a ShortAudioPlayer built by AudioModule.getShortAudioPlayer from a Context. The Context
 * is fetched from its provider at each get(), and the result is null-checked.
 */
package com.telnezo.jp.di;

import android.content.Context;

import com.telnezo.jp.services.media.shortaudio.ShortAudioPlayer;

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
public final class AudioModule_GetShortAudioPlayerFactory implements Factory<ShortAudioPlayer> {
  private final AudioModule module;

  // Stored unresolved; the Context is read only inside get().
  private final Provider<Context> contextProvider;

  public AudioModule_GetShortAudioPlayerFactory(AudioModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortAudioPlayer get() {
    // Each call fetches the Context and invokes the module again. This factory does not keep a
    // player between calls.
    return getShortAudioPlayer(module, contextProvider.get());
  }

  public static AudioModule_GetShortAudioPlayerFactory create(AudioModule module,
      Provider<Context> contextProvider) {
    return new AudioModule_GetShortAudioPlayerFactory(module, contextProvider);
  }

  public static ShortAudioPlayer getShortAudioPlayer(AudioModule instance, Context context) {
    // NullPointerException is thrown here if the module hands back null, so callers never see a
    // null player.
    return Preconditions.checkNotNullFromProvides(instance.getShortAudioPlayer(context));
  }
}
