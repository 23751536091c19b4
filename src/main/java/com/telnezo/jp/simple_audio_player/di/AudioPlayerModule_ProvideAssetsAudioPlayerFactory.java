/*
 * Supplies the AssetsAudioPlayer by calling the module's no-argument provideAssetsAudioPlayer; the
 * factory has no other dependencies.
 */
package com.telnezo.jp.simple_audio_player.di;

import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPlayerModule_ProvideAssetsAudioPlayerFactory implements Factory<AssetsAudioPlayer> {
  private final AudioPlayerModule module;

  public AudioPlayerModule_ProvideAssetsAudioPlayerFactory(AudioPlayerModule module) {
    this.module = module;
  }

  /**
   * Calls the module anew on every get; only the component's DoubleCheck wrapper makes a single
   * player shared.
   */
  @Override
  public AssetsAudioPlayer get() {
    return provideAssetsAudioPlayer(module);
  }

  public static AudioPlayerModule_ProvideAssetsAudioPlayerFactory create(AudioPlayerModule module) {
    return new AudioPlayerModule_ProvideAssetsAudioPlayerFactory(module);
  }

  /**
   * A null player from the module ends in a NullPointerException here instead of a null being
   * handed to a caller.
   */
  public static AssetsAudioPlayer provideAssetsAudioPlayer(AudioPlayerModule instance) {
    AssetsAudioPlayer player = instance.provideAssetsAudioPlayer();
    Preconditions.checkNotNullFromProvides(player);
    return player;
  }
}
