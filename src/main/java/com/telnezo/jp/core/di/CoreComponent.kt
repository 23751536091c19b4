/*
 * Declares the core Dagger component, which is built from five modules plus a CommonViewsComponent
 * instance and is scoped with CoreScope. Each property or function here is a provision method, so
 * components or classes holding a CoreComponent can read these bindings: account objects,
 * preferences, networking pieces, caches, language and the app Context. Any binding not supplied
 * by the modules or the CommonViewsComponent dependency fails at Dagger code generation.
 */
package com.telnezo.jp.core.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.google.gson.Gson
import com.telnezo.jp.common_views.di.CommonViewsComponent
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.networking.HttpManager
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.networking.downloading.FileDownloader
import com.telnezo.jp.core.data.networking.interceptors.GoogleSubscriptionInterceptor
import com.telnezo.jp.core.data.networking.interceptors.SubscriptionInterceptor
import com.telnezo.jp.core.data.networking.logs.LoggerInterceptor
import com.telnezo.jp.core.data.networking.logs.RequestToLog
import com.telnezo.jp.core.data.storage.temp.TempMediaStorage
import com.telnezo.jp.core.di.qualifiers.AmountCache
import com.telnezo.jp.core.di.qualifiers.TimeCaching
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.core.domain.models.LanguageManager
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.time.TimeUtil

import dagger.Component

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit

@CoreScope
@Component(
    modules = [CoreModule::class, CoreNetworkModule::class, PreferencesModule::class, CacheModule::class, UtilsModule::class],
    dependencies = [CommonViewsComponent::class]
)
/**
 * Because it extends CommonViewsComponent, this interface also re-exposes that component's
 * provision methods to anything that depends on CoreComponent.
 */
interface CoreComponent : CommonViewsComponent {
    val logger: Logger

    // Account
    val account: Account
    /**
     * Subscription wraps the scoped Account, and Permissions wraps that Subscription, so all three
     * share the same Account instance.
     */
    val subscription: Subscription
    val permissions: Permissions
    val accountManager: AccountManager

    // Build Settings
    val buildSettings: BuildSettings

    // Resources
    val resources: Resources


    // Preferences
    val sharedPreferences: SharedPreferences
    val preferences: Preferences

    // Utils
    val timeUtil: TimeUtil

    // Network
    val retrofit: Retrofit

    val gson: Gson

    //Subscription interceptor
    val subscriptionInterceptor: SubscriptionInterceptor

    val googleSubscriptionInterceptor: GoogleSubscriptionInterceptor

    val cache: Cache

    val x509TrustManager: X509TrustManager

    /**
     * This is declared as a function but works the same as the properties, returning the bound
     * SSLSocketFactory.
     */
    fun getSSLSocketFactory(): SSLSocketFactory

    val okHttpClient: OkHttpClient
    //Logger Interceptor
    val loggerInterceptor: LoggerInterceptor

    val requestToLog: RequestToLog

    @get:AmountCache
    val cacheAmount: Long

    /**
     * Returns the TimeCaching value from CacheModule, which is 8 * 60 = 480.
     */
    @get:TimeCaching
    val timeCaching: Int

    //Http manager
    val httpManager: HttpManager

    val tempVideoStorage: TempMediaStorage

    //FileDownloader
    val fileDownloader: FileDownloader

    val internetConnectionService: InternetConnectionService

    // Language
    val language: Language

    // Language Manager
    val languageManager: LanguageManager

    /**
     * This is the same Context that was passed into the CoreModule constructor.
     */
    val appContext: Context
}
