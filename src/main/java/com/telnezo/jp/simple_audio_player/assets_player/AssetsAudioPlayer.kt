/*
 * Declares playback of audio from asset file descriptors: prepare a file, start it, or both at
 * once.
 */
package com.telnezo.jp.simple_audio_player.assets_player

import android.content.res.AssetFileDescriptor

interface AssetsAudioPlayer {
    fun playFromAssets(file: AssetFileDescriptor)
    fun prepareToPlayFromAssets(file: AssetFileDescriptor)
    fun start()
}
