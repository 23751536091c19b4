/*
 * Supplies the objects of the audio player scope: the two players, a playlist, ExoPlayer data
 * source factories, a SimpleCache on a media folder, and an HTTP proxy cache server wrapped in a
 * disk cache proxy. Each provider is scoped, so one component instance builds each object only
 * once. The proxy server prefers an app folder on mounted external storage and otherwise uses the
 * internal cache directory. A companion field remembers the last SimpleCache across component
 * instances, so a rebuilt graph can release it first.
 */
package com.telnezo.jp.simple_audio_player.di

import android.content.Context
import android.os.Environment

import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.Md5FileNameGenerator
import com.danikula.videocache.file.TotalCountLruDiskUsage
import com.danikula.videocache.file.TotalSizeLruDiskUsage
import com.danikula.videocache.headers.EmptyHeadersInjector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxyImpl
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayerImpl
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayerImpl
import com.telnezo.jp.simple_audio_player.playlist.Playlist
import com.telnezo.jp.simple_audio_player.playlist.SimplePlaylist

import dagger.Module
import dagger.Provides

import java.io.File

@Module
class AudioPlayerModule {

    private companion object {
        /**
         * Lives in the companion rather than in the module instance, so it outlasts
         * AudioPlayerComponent.clear() and lets the next component release the cache the old one
         * opened.
         */
        private var lastCache: SimpleCache? = null

    }
    @AudioPlayerScope
    @Provides
    fun httpDiskCacheProxy(httpProxyCacheServer: HttpProxyCacheServer): HttpDiskCacheProxy {
        return HttpDiskCacheProxyImpl(httpProxyCacheServer)
    }

    @AudioPlayerScope
    @Provides
    fun httpProxyCacheServer(context: Context): HttpProxyCacheServer {
        val builder = HttpProxyCacheServer.Builder(context)
        var storageState = ""
        try {
            storageState = Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            // Treat a failing lookup as unmounted storage
        }
        var externalCacheDir: File? = null
        // Compares against the literal value of Environment.MEDIA_MOUNTED.
        if ("mounted" == storageState) {
            val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
            val appCacheDir = File(File(dataDir, context.packageName), "cache")
            // The folder is used only if it already exists or can be created; otherwise
            // externalCacheDir stays null and the internal cache is chosen.
            if (appCacheDir.exists() || appCacheDir.mkdirs()) {
                externalCacheDir = appCacheDir
            }
        }

        // Fall back to the internal cache directory
        var file: File? = externalCacheDir
        if (file == null) file = context.cacheDir
        // The hard-coded path is used only when context.cacheDir returns null.
        val cacheDir: File = file ?: File("/data/data/" + context.packageName + "/cache/")

        return builder.apply {
            // Cached files go in a video-cache subfolder of the chosen directory, each named by
            // the MD5 hash of its URL.
            cacheDirectory(File(cacheDir, "video-cache"))
            diskUsage(TotalSizeLruDiskUsage(512L * 1024 * 1024))
        }.apply {
            fileNameGenerator(Md5FileNameGenerator())
        }.apply { headerInjector(EmptyHeadersInjector()) }
            .apply { diskUsage(TotalCountLruDiskUsage(50)) }.build()
    }

    @AudioPlayerScope
    @Provides
    fun provideAssetsAudioPlayer(): AssetsAudioPlayer {
        return AssetsAudioPlayerImpl()
    }

    @AudioPlayerScope
    @Provides
    fun provideAudioPlayer(context: Context, playlist: Playlist): AudioPlayer {
        return AudioPlayerImpl(context, playlist)
    }

    @AudioPlayerScope
    @Provides
    fun provideBaseDataSourceFactory(context: Context): DefaultDataSource.Factory {
        return DefaultDataSource.Factory(context)
    }
    @AudioPlayerScope
    @Provides
    fun provideCacheDataSourceFactory(): CacheDataSource.Factory {
        return CacheDataSource.Factory()
    }

    @AudioPlayerScope
    @Provides
    fun provideMediaCache(cacheFile: File): SimpleCache {
        // Release the previous cache before opening a new one on the folder
        lastCache?.release()
        // The evictor removes the least recently used content once the cache grows past 100L *
        // 1024 * 1024 bytes, which is 100 MiB.
        return SimpleCache(
            cacheFile,
            LeastRecentlyUsedCacheEvictor(100L * 1024L * 1024L)
        ).also { lastCache = it }
    }

    @AudioPlayerScope
    @Provides
    fun provideMediaCacheFile(context: Context): File {
        // Kept apart from the proxy server's video-cache folder, so the two caches do not write
        // into the same directory.
        return File(context.cacheDir, "media")
    }
    @AudioPlayerScope
    @Provides
    fun providePlaylist(): Playlist {
        return SimplePlaylist()
    }
}
