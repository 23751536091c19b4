/*
 * Supplies the Playlist from the module's no-argument providePlaylist; the factory has no
 * dependencies.
 */
package com.telnezo.jp.simple_audio_player.di;

import com.telnezo.jp.simple_audio_player.playlist.Playlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPlayerModule_ProvidePlaylistFactory implements Factory<Playlist> {
  private final AudioPlayerModule module;

  public AudioPlayerModule_ProvidePlaylistFactory(AudioPlayerModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get; the component's DoubleCheck wrapper turns this into a single
   * shared playlist.
   */
  @Override
  public Playlist get() {
    return providePlaylist(module);
  }

  public static AudioPlayerModule_ProvidePlaylistFactory create(AudioPlayerModule module) {
    return new AudioPlayerModule_ProvidePlaylistFactory(module);
  }

  /**
   * A null playlist from the module throws NullPointerException here.
   */
  public static Playlist providePlaylist(AudioPlayerModule instance) {
    Playlist playlist = instance.providePlaylist();
    Preconditions.checkNotNullFromProvides(playlist);
    return playlist;
  }
}
