/*
 * Supplies the OkHttpClient by gathering a Cache, two subscription interceptors, a
 * LoggerInterceptor, an X509TrustManager and an SSLSocketFactory and passing all six to
 * CoreNetworkModule.provideOkHttpClient. The client type it returns is an input to both the
 * HttpManager and Retrofit factories, and it consumes the same trust manager and socket factory
 * types that the X509TrustManager and SSLSocketFactory factories produce, placing it in the middle
 * of the network graph. get() keeps no instance: each call resolves all six providers and runs the
 * module method again.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.data.networking.interceptors.GoogleSubscriptionInterceptor;
import com.telnezo.jp.core.data.networking.interceptors.SubscriptionInterceptor;
import com.telnezo.jp.core.data.networking.logs.LoggerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CoreNetworkModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * SubscriptionInterceptor and GoogleSubscriptionInterceptor are distinct types with separate
   * providers; both are handed to the module, in this order, on every get().
   */
  private final Provider<SubscriptionInterceptor> subscriptionInterceptorProvider;

  private final Provider<GoogleSubscriptionInterceptor> googleSubscriptionInterceptorProvider;

  private final Provider<LoggerInterceptor> loggerInterceptorProvider;

  private final Provider<X509TrustManager> trustManagerProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public CoreNetworkModule_ProvideOkHttpClientFactory(CoreNetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<SubscriptionInterceptor> subscriptionInterceptorProvider,
      Provider<GoogleSubscriptionInterceptor> googleSubscriptionInterceptorProvider,
      Provider<LoggerInterceptor> loggerInterceptorProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.subscriptionInterceptorProvider = subscriptionInterceptorProvider;
    this.googleSubscriptionInterceptorProvider = googleSubscriptionInterceptorProvider;
    this.loggerInterceptorProvider = loggerInterceptorProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // All six providers are resolved left to right before the module is called, so a failure while
    // building, for example, one of the interceptors surfaces here before any client exists.
    return provideOkHttpClient(module, cacheProvider.get(), subscriptionInterceptorProvider.get(), googleSubscriptionInterceptorProvider.get(), loggerInterceptorProvider.get(), trustManagerProvider.get(), sslSocketFactoryProvider.get());
  }

  public static CoreNetworkModule_ProvideOkHttpClientFactory create(CoreNetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<SubscriptionInterceptor> subscriptionInterceptorProvider,
      Provider<GoogleSubscriptionInterceptor> googleSubscriptionInterceptorProvider,
      Provider<LoggerInterceptor> loggerInterceptorProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    // create only wraps the constructor, letting wiring code build the factory from its seven
    // inputs without naming the constructor.
    return new CoreNetworkModule_ProvideOkHttpClientFactory(module, cacheProvider, subscriptionInterceptorProvider, googleSubscriptionInterceptorProvider, loggerInterceptorProvider, trustManagerProvider, sslSocketFactoryProvider);
  }

  public static OkHttpClient provideOkHttpClient(CoreNetworkModule instance, Cache cache,
      SubscriptionInterceptor subscriptionInterceptor,
      GoogleSubscriptionInterceptor googleSubscriptionInterceptor,
      LoggerInterceptor loggerInterceptor, X509TrustManager trustManager,
      SSLSocketFactory sslSocketFactory) {
    // The module's client is returned as it is unless it is null, in which case
    // checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache, subscriptionInterceptor, googleSubscriptionInterceptor, loggerInterceptor, trustManager, sslSocketFactory));
  }
}
