/*
 * Dagger factory for HttpManagerImpl. Each get() resolves an OkHttpClient, the internet connection
 * service, an X509TrustManager and an SSLSocketFactory, then calls
 * NetworkModule.provideHttpManager with them.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.data.network.HttpManagerImpl
import com.telnezo.jp.domain.services.internet.InternetConnectionService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class NetworkModule_ProvideHttpManagerFactory(
    private val module: NetworkModule,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val connectionServiceProvider: Provider<InternetConnectionService>,
    private val trustManagerProvider: Provider<X509TrustManager>,
    private val sslSocketFactoryProvider: Provider<SSLSocketFactory>
) : Factory<HttpManagerImpl> {
    /**
     * Kotlin evaluates the four provider calls left to right and passes them positionally, so
     * their order must match provideHttpManager's parameters. A null result throws
     * NullPointerException with the message.
     */
    override fun get(): HttpManagerImpl = Preconditions.checkNotNull(module.provideHttpManager(okHttpClientProvider.get(),
            connectionServiceProvider.get(), trustManagerProvider.get(),
            sslSocketFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
