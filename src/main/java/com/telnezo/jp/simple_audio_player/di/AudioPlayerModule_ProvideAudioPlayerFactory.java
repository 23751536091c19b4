/*
 * Supplies the AudioPlayer by fetching a Context and a Playlist from their providers and passing
 * both to the module's provideAudioPlayer. In the component the playlist provider is memoized, so
 * the playlist the player receives is the single instance held by that provider.
 */
package com.telnezo.jp.simple_audio_player.di;

import android.content.Context;

import com.telnezo.jp.simple_audio_player.player.AudioPlayer;
import com.telnezo.jp.simple_audio_player.playlist.Playlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPlayerModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final AudioPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Playlist> playlistProvider;

  public AudioPlayerModule_ProvideAudioPlayerFactory(AudioPlayerModule module,
      Provider<Context> contextProvider, Provider<Playlist> playlistProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playlistProvider = playlistProvider;
  }

  /**
   * The context is requested before the playlist, and a failure in either provider stops the call
   * before the module runs.
   */
  @Override
  public AudioPlayer get() {
    return provideAudioPlayer(module, contextProvider.get(), playlistProvider.get());
  }

  public static AudioPlayerModule_ProvideAudioPlayerFactory create(AudioPlayerModule module,
      Provider<Context> contextProvider, Provider<Playlist> playlistProvider) {
    return new AudioPlayerModule_ProvideAudioPlayerFactory(module, contextProvider, playlistProvider);
  }

  /**
   * Static so a caller that already holds a context and playlist can build a player directly; a
   * null return from the module throws NullPointerException.
   */
  public static AudioPlayer provideAudioPlayer(AudioPlayerModule instance, Context context,
      Playlist playlist) {
    AudioPlayer player = instance.provideAudioPlayer(context, playlist);
    Preconditions.checkNotNullFromProvides(player);
    return player;
  }
}
