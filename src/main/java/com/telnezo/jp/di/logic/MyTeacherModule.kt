/*
 * Builds the networking and services behind the My Teacher messaging feature. A base URL string
 * resource feeds a Retrofit instance that runs on a dedicated OkHttpClient, and that Retrofit
 * creates MyTeacherAPI. The API is then shared by the service, the file sender and the new-events
 * observer. Upload endpoints come from string resources under @Named qualifiers. None of these
 * bindings is scoped, so Dagger builds a fresh instance on every injection, including a new
 * OkHttpClient and Retrofit each time MyTeacherAPI is requested.
 */
package com.telnezo.jp.di.logic

import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import com.telnezo.jp.R
import com.telnezo.jp.core.data.cache.disk.DiskCache
import com.telnezo.jp.core.data.networking.HttpManager
import com.telnezo.jp.core.data.networking.downloading.FileDownloader
import com.telnezo.jp.core.data.networking.logs.LoggerInterceptor
import com.telnezo.jp.core.data.storage.temp.TempMediaStorage
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.network.VideoHelperImpl
import com.telnezo.jp.domain.data.VideoHelper
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService
import com.telnezo.jp.services.myTeacher.MTNewEventsObserver
import com.telnezo.jp.services.myTeacher.MTNewEventsObserverImpl
import com.telnezo.jp.services.myTeacher.MTUnreadFetcher
import com.telnezo.jp.services.myTeacher.MTUnreadObserver
import com.telnezo.jp.services.myTeacher.MyTeacherServiceImpl
import com.telnezo.jp.services.myTeacher.data.MTApiKey
import com.telnezo.jp.services.myTeacher.data.MyTeacherAPI
import com.telnezo.jp.services.myTeacher.data.MyTeacherRequestInterceptor
import com.telnezo.jp.services.myTeacher.data.VoiceMessageDurationCache
import com.telnezo.jp.services.myTeacher.uploading.MyTeacherFileSender
import com.telnezo.jp.services.myTeacher.uploading.MyTeacherMessageFileSender
import com.telnezo.jp.services.myTeacher.utils.ImageCompressor
import com.telnezo.jp.services.myTeacher.utils.ImageCompressorImpl
import com.telnezo.jp.services.notifications.FirebaseNotificationsSubscriber
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class MyTeacherModule {

    companion object {
        const val IMAGE_URL = "IMAGE_URL"
        const val VOICE_URL = "AUDIO_URL"
        const val VIDEO_URL = "VIDEO_URL"
    }

    /**
     * Unscoped, so each injection gets a new ImageCompressorImpl.
     */
    @Provides
    fun provideImageCompressor(): ImageCompressor = ImageCompressorImpl()

    /**
     * Combines the new-events observer with the unread fetcher.
     */
    @Provides
    fun provideMTUnreadObserver(
        mtNewEventsObserver: MTNewEventsObserver,
        mtUnreadFetcher: MTUnreadFetcher,
    ): MTUnreadObserver =
        MTUnreadObserver(mtNewEventsObserver, mtUnreadFetcher)

    /**
     * Retrofit generates the implementation from the interface, using the Retrofit built in
     * provideMyTeacherRetrofit.
     */
    @Provides
    fun provideMyTeacherAPI(retrofit: Retrofit): MyTeacherAPI = retrofit.create(MyTeacherAPI::class.java)

    /**
     * Returns MTNewEventsObserverImpl. The arguments are passed by position, so they must follow
     * its constructor order: service, API, account, permissions.
     */
    @Provides
    fun provideMyTeacherAWSDatabaseImpl(
        service: MyTeacherService,
        myTeacherAPI: MyTeacherAPI,
        account: Account,
        permissions: Permissions
    ): MTNewEventsObserver =
        MTNewEventsObserverImpl(service, myTeacherAPI, account, permissions)

    /**
     * This is the unqualified String binding that provideMyTeacherRetrofit receives as its base
     * URL. Retrofit rejects a base URL whose path does not end in "/".
     */
    @Provides
    fun provideMyTeacherBaseUrl(context: Context) : String =
        context.getString(R.string.SOCKET_URL)

    /**
     * Fetches unread counts through the service, using the user's permissions.
     */
    @Provides
    fun provideMyTeacherCountOfNotifications(
        service: MyTeacherService,
        permissions: Permissions
    ): MTUnreadFetcher = MTUnreadFetcher(service, permissions)

    @Provides
    fun provideMyTeacherFileSender(
        @Named(VOICE_URL) voiceUrl: String,
        @Named(VIDEO_URL) videoUrl: String,
        @Named(IMAGE_URL) imageUrl: String,
        account: Account,
        language: Language,
        mtApiKey: MTApiKey,
        gson: Gson,
        resources: Resources,
        httpManager: HttpManager,
        myTeacherAPI: MyTeacherAPI,
        compressor: ImageCompressor,
        storage: TempMediaStorage,
        videoHelper: VideoHelper
    ): MyTeacherFileSender {
        return MyTeacherMessageFileSender(
            account = account,
            language = language,
            apiKey = mtApiKey,
            gson = gson,
            resources = resources,
            videoHelper = videoHelper,
            httpManager = httpManager,
            api = myTeacherAPI,
            compressor = compressor,
            tempMediaStorage = storage,
            voiceInitUrl = voiceUrl,
            videoInitUrl = videoUrl,
            imageInitUrl = imageUrl
        )
    }

    /**
     * Interceptors added with addInterceptor run in the order they are added. The request
     * interceptor therefore modifies each request before the logging interceptor sees it.
     */
    @Provides
    fun provideMyTeacherHttpClient(
        cache: Cache,
        interceptor: Interceptor,
        loggerInterceptor: LoggerInterceptor,
        trustManager: X509TrustManager,
        sslSocketFactory: SSLSocketFactory,
    ): OkHttpClient = OkHttpClient.Builder().run {
        addInterceptor(interceptor)
        addInterceptor(loggerInterceptor)
        // The connect, read and write timeouts are each 2 minutes, which is 120 seconds.
        connectTimeout(2, TimeUnit.MINUTES)
        readTimeout(2, TimeUnit.MINUTES)
        writeTimeout(2, TimeUnit.MINUTES)
        // Attaches the injected okhttp3.Cache for HTTP response caching.
        cache(cache)
        // TLS uses the injected socket factory, checked by the matching trust manager.
        sslSocketFactory(sslSocketFactory, trustManager)
        build()
    }

    /**
     * Image upload init URL, read from a string resource.
     */
    @Provides
    @Named(IMAGE_URL)
    fun provideMyTeacherImageUrl(context: Context) : String =
        context.getString(R.string.IMAGE_URL)

    /**
     * Bound as a plain Interceptor, which provideMyTeacherHttpClient adds ahead of the logging
     * interceptor.
     */
    @Provides
    fun provideMyTeacherInterceptor(
        buildSettings: BuildSettings
    ): Interceptor = MyTeacherRequestInterceptor(buildSettings = buildSettings)

    /**
     * Uses a new default Gson() rather than the injected Gson. The RxJava2 adapter lets
     * MyTeacherAPI methods return RxJava types.
     */
    @Provides
    fun provideMyTeacherRetrofit(
        baseUrl: String,
        okHttpClient: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Combines the API, the file sender and the Firebase notifications subscriber, for the given
     * language and account.
     */
    @Provides
    fun provideMyTeacherService(
        language: Language,
        myTeacherAPI: MyTeacherAPI,
        account: Account,
        logger: Logger,
        myTeacherFileSender: MyTeacherFileSender,
        firebaseNotificationsSubscriber: FirebaseNotificationsSubscriber
    ): MyTeacherService = MyTeacherServiceImpl(
        language = language,
        api = myTeacherAPI,
        account = account,
        logger = logger,
        fileSender = myTeacherFileSender,
        firebaseNotificationsSubscriber = firebaseNotificationsSubscriber
    )

    /**
     * Video upload init URL, read from a string resource.
     */
    @Provides
    @Named(VIDEO_URL)
    fun provideMyTeacherVideoUrl(context: Context) : String =
        context.getString(R.string.VIDEO_URL)

    /**
     * Voice upload init URL, stored under the VOICE_URL qualifier.
     */
    @Provides
    @Named(VOICE_URL)
    fun provideMyTeacherVoiceUrl(context: Context) : String =
        context.getString(R.string.VOICE_URL)

    /**
     * Builds the video helper from temporary media storage and the file downloader.
     */
    @Provides
    fun provideNetworkVideoHelper(
        storage: TempMediaStorage,
        fileDownloader: FileDownloader,
    ): VideoHelper = VideoHelperImpl(storage, fileDownloader)

    /**
     * A disk cache of Long values, built from the context and bound as DiskCache<Long>.
     */
    @Provides
    fun provideVoiceDurationCache(context: Context): DiskCache<Long> =
        VoiceMessageDurationCache(context)

}
