/*
 * Wires the lesson-download pipeline and the image loader. The file filter, size estimator and
 * queue are singletons that DownloadLessonServiceImpl receives together with storage, the file
 * downloader, the lesson details repository, URL helper and account state, so every caller shares
 * one service and one queue over DownloadingLessonDao. Picasso is built here with its own OkHttp
 * client and on-disk cache.
 */
package com.telnezo.jp.di.data

import android.content.Context
import android.os.Build
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.networking.downloading.FileDownloader
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.download.DownloadingLessonDao
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.download.lessons.DownloadingFilesFilter
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.domain.services.download.lessons.LessonSizeEstimator
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.services.download.DownloadingQueueImpl
import com.telnezo.jp.services.download.LightDownloadingFilesFilter
import com.telnezo.jp.services.download.LightLessonSizeEstimator
import com.telnezo.jp.utils.Logger
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import com.telnezo.jp.services.download.DownloadLessonServiceImpl

@Module
class DownloadingModule {
    @Singleton
    @Provides
    fun provideDownloadingFilesFilter(): DownloadingFilesFilter {
        return LightDownloadingFilesFilter()
    }

    @Singleton
    @Provides
    fun provideDownloadingQueue(
        account: Account,
        language: Language,
        dao: DownloadingLessonDao,
    ): DownloadingQueue {
        // A single queue instance means every user of DownloadLessonService and DownloadingQueue
        // sees the same pending downloads for the current account and language.
        return DownloadingQueueImpl(account, language, dao)
    }

    @Singleton
    @Provides
    fun provideLessonDownloader(
        context: Context,
        estimator: LessonSizeEstimator,
        downloader: FileDownloader,
        downloadingFilesFilter: DownloadingFilesFilter,
        language: Language,
        queue: DownloadingQueue,
        storage: Storage,
        lessonDetailsRepository: LessonDetailsRepository,
        urlBuilder: UrlHelper,
        account: Account,
        urlHelper: UrlHelper,
        connectionService: InternetConnectionService,
        logger: Logger
    ): DownloadLessonService {
        // Arguments bind by position, so storage goes third, after the estimator, and this list
        // must stay aligned with the constructor's parameter order rather than with the order of
        // this function's parameters.
        return DownloadLessonServiceImpl(
            context,
            estimator,
            storage,
            downloader,
            downloadingFilesFilter,
            language,
            queue,
            lessonDetailsRepository,
            urlBuilder,
            account,
            connectionService,
            logger
        )
    }

    @Singleton
    @Provides
    fun provideLessonSizeEstimator(): LessonSizeEstimator {
        // Both the estimator and the filter above take no dependencies, so their singleton
        // instances are created directly without touching the rest of the graph.
        return LightLessonSizeEstimator()
    }

    @Singleton
    @Provides
    fun providePicasso(
        context: Context,
        trustManager: X509TrustManager,
        sslSocketFactory: SSLSocketFactory
    ): Picasso {
        // 50 * 1024 * 1024 = 52,428,800 bytes, which fits in an Int and is widened with toLong
        // where Cache needs a Long.
        val maxCacheSize = 50 * 1024 * 1024 // 50MB

        // Placed under the app's cache directory, which Android may clear when storage runs low,
        // so cached images can vanish at any time.
        val picassoCacheDir = File(context.applicationContext.cacheDir, "picasso_cache")
        if (!picassoCacheDir.exists()) {
            picassoCacheDir.mkdirs()
        }

        // OkHttp's disk cache stores responses according to their HTTP caching headers and evicts
        // the oldest entries once the 50MB limit is reached.
        val cache = Cache(picassoCacheDir, maxCacheSize.toLong())

        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            cache(cache)
            // Seven-minute read, connect and write timeouts apply to every image request sent
            // through this client.
            readTimeout(7, TimeUnit.MINUTES)
            connectTimeout(7, TimeUnit.MINUTES)
            writeTimeout(7, TimeUnit.MINUTES)
            // Below API 22 the injected SSLSocketFactory and trust manager replace OkHttp's
            // defaults; from API 22 on, the platform defaults are kept.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                sslSocketFactory(sslSocketFactory, trustManager)
            }
        }
        val okHttpClient = okHttpClientBuilder.build()
        // Picasso fetches images through this client, so its downloads share the timeouts and the
        // picasso_cache disk cache set above.
        val picassoBuilder = Picasso.Builder(context)
            .downloader(OkHttp3Downloader(okHttpClient))

        return picassoBuilder.build()
    }

}
