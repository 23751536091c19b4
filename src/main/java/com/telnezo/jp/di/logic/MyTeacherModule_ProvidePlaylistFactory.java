/*
 * Dagger factory that constructs a new SimplePlaylist on every get() call, so each injection point
 * receives its own playlist rather than a shared one.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.simple_audio_player.playlist.SimplePlaylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTeacherModule_ProvidePlaylistFactory implements Factory {
  private final MyTeacherModule module;

  public MyTeacherModule_ProvidePlaylistFactory(MyTeacherModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new SimplePlaylist(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
