/*
 * Provides audio playback objects built from the injected Context. ShortAudioPlayer is constructed
 * once per component under @Singleton, while the media player manager and service connection are
 * unscoped and pass each request to their own getInstance methods.
 */
package com.telnezo.jp.di

import android.content.Context

import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import com.telnezo.jp.services.media.shortaudio.ShortAudioPlayer
import com.telnezo.jp.utils.Logger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AudioModule {

    @Provides
    fun getMediaPlayerManager(context: Context, logger: Logger): MediaPlayerManager {
        return MediaPlayerManager.getInstance(context, logger)
    }

    @Provides
    @Singleton
    fun getShortAudioPlayer(context: Context): ShortAudioPlayer {
        return ShortAudioPlayer(context)
    }

    @Provides
    fun provideMediaServiceConnection(context: Context): MediaServiceConnection {
        return MediaServiceConnection.getInstance(context)
    }
}
