/*
 * Builds the OkHttpClient for the graph from an injected trust manager and SSL socket factory,
 * both fetched from their providers on each get() call. The client uses fixed two-minute timeouts
 * and has connection retry turned on.
 */
package com.telnezo.jp.di.data

import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class NetworkModule_ProvideOkHttpClientFactory(
  private val module: NetworkModule,
  private val trustManagerProvider: Provider<X509TrustManager>,
  private val sslSocketFactoryProvider: Provider<SSLSocketFactory>
) : Factory<Any> {
  override fun get(): Any {
    val trustManager: X509TrustManager = trustManagerProvider.get()
    val sslSocketFactory: SSLSocketFactory = sslSocketFactoryProvider.get()
    // Connect, write and read each time out after 2 minutes, and the socket factory and trust
    // manager are set together in a single call.
    val instance: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(2L, TimeUnit.MINUTES)
        .writeTimeout(2L, TimeUnit.MINUTES)
        .readTimeout(2L, TimeUnit.MINUTES)
        .retryOnConnectionFailure(true)
        .sslSocketFactory(sslSocketFactory, trustManager)
        .build()
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
