/*
 * Dagger component that exposes the audio players and media caches built by AudioPlayerModule, on
 * top of the core component. The synchronized companion keeps one lazily built instance. clear()
 * drops it, so the next get() builds a new graph with new scoped objects.
 */
package com.telnezo.jp.simple_audio_player.di

import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy
import com.telnezo.jp.core.di.CoreComponent
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayer

import dagger.Component

@Component(dependencies = [CoreComponent::class], modules = [AudioPlayerModule::class])
@AudioPlayerScope
interface AudioPlayerComponent {

    fun getAudioPlayer(): AudioPlayer
    fun getAssetsAudioPlayer(): AssetsAudioPlayer

    fun getMediaCache(): SimpleCache
    fun getHttpProxyCacheServer(): HttpProxyCacheServer
    fun getHttpDiskCacheProxy(): HttpDiskCacheProxy

    companion object {
        private var component: AudioPlayerComponent? = null

        @Synchronized
        fun get(): AudioPlayerComponent {
            if (component == null) {
                // Building reads the core component from CoreApplication.instance, so the
                // application object must be available before the first call.
                component = DaggerAudioPlayerComponent.builder().coreComponent(CoreApplication.instance.coreComponent).build()
            }

            return component!!
        }

        @Synchronized
        fun clear() {
            component = null
        }
    }
}
