/*
 * Supplies an AudioPlayerImpl on each get call. It asks for a Context and a Playlist from their
 * providers and constructs a new player from both.
 */
package com.telnezo.jp.di.logic

import android.content.Context
import com.telnezo.jp.services.media.simple_audio_player.player.AudioPlayerImpl
import com.telnezo.jp.services.media.simple_audio_player.playlist.Playlist
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MyTeacherModule_ProvideAudioPlayerFactory(
    private val module: MyTeacherModule,
    private val contextProvider: Provider<Context>,
    private val playlistProvider: Provider<Playlist>,
) : Factory<AudioPlayerImpl> {
    public override fun `get`(): AudioPlayerImpl {
        val context = contextProvider.`get`()
        val playlist = playlistProvider.`get`()
        // The Context comes first and the Playlist second, matching the AudioPlayerImpl
        // constructor by position.
        val instance = AudioPlayerImpl(context, playlist)
        // A constructor result cannot be null, so this check always passes.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
        return instance
    }
}
