/*
 * Builds the app's one HTTP stack for Dagger. It first creates request-level interceptors and
 * handlers, wires them into one OkHttpClient, and backs one Retrofit instance with that client.
 * Retrofit then generates the InnovativeAPI implementation. Every binding is a singleton, so all
 * API calls share one client, one cache and one interceptor chain. The client's interceptor order
 * and Retrofit's converter and adapter lists depend on order. The base address is read from the
 * injected Language when the graph first builds Retrofit.
 */
package com.telnezo.jp.di.data

import android.content.Context
import com.google.gson.GsonBuilder
import com.telnezo.jp.core.data.networking.interceptors.GoogleSubscriptionInterceptor
import com.telnezo.jp.core.data.networking.interceptors.RawResponseWrapperInterceptor
import com.telnezo.jp.core.data.networking.interceptors.SubscriptionInterceptor
import com.telnezo.jp.core.data.networking.logs.LoggerInterceptor
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.network.InnovativeRequestInterceptor
import com.telnezo.jp.data.network.KeyNotRecognizedErrorHandler
import com.telnezo.jp.data.network.KeyNotRecognizedInterceptor
import com.telnezo.jp.data.network.PathwaysInterceptor
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.Logger
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideInterceptor(
        account: Account,
        buildSettings: BuildSettings
    ): InnovativeRequestInterceptor {
        // The interceptor gets the account and build settings so it can act on each outgoing
        // request.
        return InnovativeRequestInterceptor(account, buildSettings)
    }

    @Provides
    @Singleton
    fun provideKeyNotRecognizedErrorHandler(
        logger: Logger,
        account: Account,
        context: Context
    ) = KeyNotRecognizedErrorHandler(context, account, logger)

    @Provides
    @Singleton
    fun provideRequestsSessionController(
        account: Account
    ) = RequestsSessionController(account)

    @Provides
    @Singleton
    fun provideKeyNotRecognizedInterceptor(
        logger: Logger,
        keyNotRecognizedErrorHandler: KeyNotRecognizedErrorHandler
    ) = KeyNotRecognizedInterceptor(logger, keyNotRecognizedErrorHandler)

    @Provides
    @Singleton
    fun provideAPIOkHttpClient(
        cache: Cache,
        interceptor: InnovativeRequestInterceptor,
        subscriptionListener: SubscriptionInterceptor,
        googleSubscriptionInterceptor: GoogleSubscriptionInterceptor,
        pathwaysInterceptor: PathwaysInterceptor,
        keyNotRecognizedInterceptor: KeyNotRecognizedInterceptor,
        loggerInterceptor: LoggerInterceptor,
        trustManager: X509TrustManager,
        sslSocketFactory: SSLSocketFactory
    ) = with(OkHttpClient.Builder()) {
        // OkHttp runs application interceptors in the order they are added, so this one sees each
        // request first and each response last.
        addInterceptor(interceptor)

        // The four handlers are not added to the client one by one. They are passed in this list
        // order to a single wrapper, so the client sees them as one link in its chain, between the
        // first interceptor and the logger.
        val rawInterceptor = RawResponseWrapperInterceptor(
            listOf(
                subscriptionListener,
                pathwaysInterceptor,
                keyNotRecognizedInterceptor,
                googleSubscriptionInterceptor
            )
        )
        addInterceptor(rawInterceptor)

        // Because it is added last, the logger sees a request after the two interceptors above
        // have run on it, and a response before they run on it.
        addInterceptor(loggerInterceptor)

        // Read, write and connect each get a two-minute limit, so a stalled call can hang that
        // long in each phase before OkHttp fails it with a timeout.
        readTimeout(2, TimeUnit.MINUTES)
        writeTimeout(2, TimeUnit.MINUTES)

        connectTimeout(2, TimeUnit.MINUTES)

        cache(cache)

        // OkHttp takes the socket factory and trust manager as a pair, so certificate checks
        // follow the injected trust manager.
        sslSocketFactory(sslSocketFactory, trustManager)

        build()
    }

    @Provides
    @Singleton
    fun provideInnovativeRetrofit(
        language: Language,
        okHttpClient: OkHttpClient
    ): Retrofit = with(Retrofit.Builder()) {
        // An empty baseUrl on the language falls back to a fixed address. Retrofit rejects a base
        // URL whose path does not end in a slash, so any language value must keep the trailing
        // slash.
        val url = language.baseUrl.ifEmpty { "https://www.lessons.example/" }
        baseUrl(url)

        client(okHttpClient)

        val gson = GsonBuilder()
        // Gson reads and writes Date fields with this pattern: four-digit year, 24-hour clock and
        // seconds, with no time-zone field.
        gson.setDateFormat("yyyy-MM-dd HH:mm:ss")
        val factory = GsonConverterFactory.create(gson.create())
        // Retrofit asks converter factories in list order, so it consults Gson before the Moshi
        // factory added next.
        converterFactories().add(factory)

        val moshiBuilder = Moshi.Builder()
        val moshi = moshiBuilder.build()
        val moshiFactory = MoshiConverterFactory.create(moshi)
        converterFactories().add(moshiFactory)

        // create() runs calls synchronously on the thread that subscribes, so callers choose the
        // scheduler. The coroutine adapter added below lets API methods return Deferred instead.
        val rxJavaAdapter = RxJava2CallAdapterFactory.create()
        callAdapterFactories().add(rxJavaAdapter)

        val coroutinesCallAdapterFactory = CoroutineCallAdapterFactory()
        callAdapterFactories().add(coroutinesCallAdapterFactory)

        build()
    }

    @Provides
    @Singleton
    fun provideInnovativeAPI(retrofit: Retrofit): InnovativeAPI {
        // Retrofit generates an implementation of the interface's annotated methods. As a
        // singleton, it is created once and shared by every repository that injects it.
        return retrofit.create(InnovativeAPI::class.java)
    }
}
