/*
 * Dagger module building the app's disk caches: an OkHttp HTTP cache, an ExoPlayer media cache,
 * and an HTTP proxy cache server wrapped for the domain layer. Both cache directories sit under
 * the app's cache directory. @Named qualifiers separate the two File bindings and the size Long,
 * so Dagger matches each parameter to the right provider.
 */
package com.telnezo.jp.di.data

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.telnezo.jp.domain.data.cache.disk.HttpDiskCacheProxyImpl
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import java.io.File
import javax.inject.Named
import javax.inject.Singleton

@Module
class CacheModule {

    // region NETWORK
    @Provides
    @Singleton
    fun provideCache (
        @Named("NetworkCacheFile") cacheFile: File,
        @Named("CacheSize") cacheSize: Long
    ): Cache {
        // The byte limit comes from whatever Long the graph binds as "CacheSize".
        return Cache(cacheFile, cacheSize)
    }

    @Provides
    @Singleton
    @Named("NetworkCacheFile")
    fun provideCacheFile (context: Context): File {
        return File(context.cacheDir, "okhttp_cache")
    }
    // endregion

    // region VIDEO

    @Provides
    @Singleton
    fun provideMediaCache (@Named("MediaCacheFile") cacheFile: File): SimpleCache {
        // Evicts least recently used media once the content exceeds 100 * 1024 * 1024 =
        // 104,857,600 bytes (100 MiB). @Singleton matters here because ExoPlayer allows only one
        // SimpleCache per directory.
        return SimpleCache(cacheFile, LeastRecentlyUsedCacheEvictor(100L * 1024L * 1024L))
    }

    @Provides
    @Singleton
    @Named("MediaCacheFile")
    fun provideMediaCacheFile (context: Context): File {
        return File(context.cacheDir, "media")
    }

    @Provides
    @Singleton
    fun httpProxyCacheServer (context: Context): HttpProxyCacheServer {
        // Limits the proxy's on-disk cache to 50 files.
        return HttpProxyCacheServer.Builder(context).maxCacheFilesCount(50).build()
    }

    @Provides
    @Singleton
    fun httpDiskCacheProxy (httpProxyCacheServer: HttpProxyCacheServer): HttpDiskCacheProxyImpl {
        return HttpDiskCacheProxyImpl(httpProxyCacheServer)
    }
    // endregion

}
