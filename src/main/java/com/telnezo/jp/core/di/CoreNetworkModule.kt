/*
 * Dagger module that builds the app's HTTP stack. One trust manager and one TLS socket factory
 * feed two OkHttp clients: a main one with a response cache and interceptors, and a bare one
 * marked FileDownloadingHttpClient for file downloads. The main client backs Retrofit, whose base
 * URL comes from the current Language, and HttpManagerImpl. The download client backs
 * FileDownloaderImpl. No provider here has a scope annotation, so Dagger calls it again for every
 * injection that needs it.
 */
package com.telnezo.jp.core.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telnezo.jp.core.data.networking.HttpManager
import com.telnezo.jp.core.data.networking.HttpManagerImpl
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.networking.InternetConnectionServiceImpl
import com.telnezo.jp.core.data.networking.SimpleTrustManager
import com.telnezo.jp.core.data.networking.TLSSocketFactory
import com.telnezo.jp.core.data.networking.downloading.FileDownloader
import com.telnezo.jp.core.data.networking.downloading.FileDownloaderImpl
import com.telnezo.jp.core.data.networking.interceptors.GoogleSubscriptionInterceptor
import com.telnezo.jp.core.data.networking.interceptors.RawResponseInterceptor
import com.telnezo.jp.core.data.networking.interceptors.RawResponseWrapperInterceptor
import com.telnezo.jp.core.data.networking.interceptors.SubscriptionInterceptor
import com.telnezo.jp.core.data.networking.logs.LoggerInterceptor
import com.telnezo.jp.core.data.networking.logs.RequestToLog
import com.telnezo.jp.core.di.qualifiers.FileDownloadingHttpClient
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.utils.Logger
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class CoreNetworkModule {

    /**
     * Uses the default trust manager factory initialised with a null KeyStore, which loads the
     * system's default trusted certificates. The first X509TrustManager it returns is used, and
     * SimpleTrustManager only when there is none.
     */
    @Provides
    fun provideX509TrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManager: TrustManager? = trustManagerFactory.trustManagers.firstOrNull {
            it is X509TrustManager
        }
        return (trustManager as? X509TrustManager) ?: SimpleTrustManager()
    }

    /**
     * Both OkHttp clients and HttpManagerImpl receive this factory together with the same trust
     * manager provided above.
     */
    @Provides
    fun provideSSLSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        return TLSSocketFactory(arrayOf<TrustManager>(trustManager))
    }

    @Provides
    fun provideRetrofit(
        language: Language,
        okHttpClient: OkHttpClient
    ): Retrofit {
        val baseUrl = language.baseUrl
        // Gson reads and writes Date fields in the year-month-day hour:minute:second pattern.
        val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.isEmpty()) "https://www.lessons.example/" else baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    @Provides
    fun provideRequestToLog(
        account: Account
    ): RequestToLog = RequestToLog(
        account = account
    )

    @Provides
    fun provideOkHttpClient(
        cache: Cache,
        subscriptionInterceptor: SubscriptionInterceptor,
        googleSubscriptionInterceptor: GoogleSubscriptionInterceptor,
        loggerInterceptor: LoggerInterceptor,
        trustManager: X509TrustManager,
        sslSocketFactory: SSLSocketFactory
    ): OkHttpClient {
        // Application interceptors run in the order they are added. The wrapper sees each request
        // first and each response last, after the logger has handled it.
        val builder = OkHttpClient.Builder()
        // Both subscription interceptors run inside one RawResponseWrapperInterceptor, in list
        // order.
        builder.addInterceptor(RawResponseWrapperInterceptor(
            listOf<RawResponseInterceptor>(subscriptionInterceptor, googleSubscriptionInterceptor))
        )
        builder.addInterceptor(loggerInterceptor)
        // Connect, read and write each time out after two minutes.
        builder.connectTimeout(2, TimeUnit.MINUTES)
        builder.readTimeout(2, TimeUnit.MINUTES)
        builder.writeTimeout(2, TimeUnit.MINUTES)
        builder.cache(cache)
        builder.sslSocketFactory(sslSocketFactory, trustManager)
        return builder.build()
    }

    /**
     * Client picked by the qualifier for file downloads only. It has the same timeouts and TLS
     * setup as the main client, but no cache and no interceptors, and it retries after connection
     * failures.
     */
    @Provides
    @FileDownloadingHttpClient
    fun provideFileDownloadingOkHttpClient(
        trustManager: X509TrustManager,
        sslSocketFactory: SSLSocketFactory
    ): OkHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(2, TimeUnit.MINUTES)
        readTimeout(2, TimeUnit.MINUTES)
        writeTimeout(2, TimeUnit.MINUTES)
        retryOnConnectionFailure(true)
        sslSocketFactory(sslSocketFactory, trustManager)
    }.build()

    /**
     * Builds its own RequestToLog from the account instead of taking the one from
     * provideRequestToLog.
     */
    @Provides
    fun provideLoggerInterceptor(
        account: Account,
        logger: Logger
    ): LoggerInterceptor = LoggerInterceptor(RequestToLog(account), logger)

    @Provides
    fun provideSubscriptionInterceptor(
        accountManager: AccountManager,
        logger: Logger
    ): SubscriptionInterceptor = SubscriptionInterceptor(
        account = accountManager,
        logger = logger
    )

    @Provides
    fun provideGoogleSubscriptionInterceptor(
        accountManager: AccountManager,
        logger: Logger
    ): GoogleSubscriptionInterceptor = GoogleSubscriptionInterceptor(
        account = accountManager,
        logger = logger
    )

    /**
     * HttpManagerImpl gets the main client, plus the trust manager and socket factory as separate
     * arguments.
     */
    @Provides
    fun provideHttpManager(
        httpClient: OkHttpClient,
        InternetConnectionService: InternetConnectionService,
        trustManager: X509TrustManager,
        sslSocketFactory: SSLSocketFactory
    ): HttpManager = HttpManagerImpl(httpClient, InternetConnectionService, trustManager, sslSocketFactory)

    @Provides
    fun provideInternetConnectionService(context: Context): InternetConnectionService {
        return InternetConnectionServiceImpl(context)
    }

    /**
     * FileDownloaderImpl receives the qualified download client, not the main one.
     */
    @Provides
    fun provideDownloader(@FileDownloadingHttpClient httpClient: OkHttpClient): FileDownloader = FileDownloaderImpl(httpClient)
}
