/*
 * Supplies the OkHttp disk cache and related values to the core component: the cache directory
 * under the app's cache dir and the AmountCache byte limit both feed provideCache, while a temp
 * media storage and an Int TimeCaching value are provided alongside.
 */
package com.telnezo.jp.core.di

import android.content.Context

import com.telnezo.jp.core.data.storage.temp.TempMediaStorage
import com.telnezo.jp.core.data.storage.temp.TempMediaStorageImpl
import com.telnezo.jp.core.di.qualifiers.AmountCache
import com.telnezo.jp.core.di.qualifiers.TimeCaching

import dagger.Module
import dagger.Provides

import java.io.File

import okhttp3.Cache

@Module
internal class CacheModule {

    @Provides
    @CoreScope
    fun provideCache(
        cacheFile: File,
        @AmountCache cacheAmount: Long
    ): Cache {
        return Cache(
            cacheFile, //file to cache data
            cacheAmount
        )
    }

    @Provides
    @CoreScope
    fun provideCacheFile(
        context: Context
    ): File {
        // This File binding has no qualifier, so it must stay the only unqualified File in the
        // component, or Dagger reports a duplicate binding.
        return File(context.cacheDir, "okhttp_cache")
    }

    @Provides
    @CoreScope
    fun provideTempVideoStorage(context: Context): TempMediaStorage {
        return TempMediaStorageImpl(context)
    }


    @[Provides AmountCache]
    fun provideCacheAmount(): Long {
        // 64 * 1024 * 1024 = 67,108,864 bytes; this product still fits in Int, so toLong only
        // widens it.
        return (64 * 1024 * 1024).toLong() //64 Mb
    }

    @[Provides CoreScope TimeCaching]
    fun provideTimeCaching(): Int {
        return 8 * 60
    }
}
