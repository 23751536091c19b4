/*
 * Dagger factory for FileDownloaderImpl. Each get() resolves an OkHttpClient and passes it to
 * DownloadingModule.provideDownloader.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.services.download.FileDownloaderImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class DownloadingModule_ProvideDownloaderFactory(
    private val module: DownloadingModule,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<FileDownloaderImpl> {
    /**
     * A null module result throws NullPointerException; nothing is cached between calls here.
     */
    override fun get(): FileDownloaderImpl =
            Preconditions.checkNotNull(module.provideDownloader(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
