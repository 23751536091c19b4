/*
 * Builds the OkHttpClient for API calls from a cache, six interceptors, a trust manager and an SSL
 * socket factory, passing them all to NetworkModule.provideAPIOkHttpClient. The instance method
 * get resolves every provider on each call, then hands the values to the static
 * provideAPIOkHttpClient, which calls the module and rejects a null result. Nothing is cached
 * here, so each get asks the module for a client again unless the surrounding Dagger graph scopes
 * or wraps this factory. The static create method is the entry point that wires a module and its
 * providers into a new factory.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.networking.interceptors.GoogleSubscriptionInterceptor;
import com.telnezo.jp.core.data.networking.interceptors.SubscriptionInterceptor;
import com.telnezo.jp.core.data.networking.logs.LoggerInterceptor;
import com.telnezo.jp.data.network.InnovativeRequestInterceptor;
import com.telnezo.jp.data.network.KeyNotRecognizedInterceptor;
import com.telnezo.jp.data.network.PathwaysInterceptor;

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
public final class NetworkModule_ProvideAPIOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module whose provideAPIOkHttpClient does the real building; every get on this factory goes
   * to this same module object.
   */
  private final NetworkModule module;

  /**
   * This provider and the ones below are resolved only inside get, so constructing the factory
   * builds no cache, interceptor or TLS object.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<InnovativeRequestInterceptor> interceptorProvider;

  private final Provider<SubscriptionInterceptor> subscriptionListenerProvider;

  private final Provider<GoogleSubscriptionInterceptor> googleSubscriptionInterceptorProvider;

  private final Provider<PathwaysInterceptor> pathwaysInterceptorProvider;

  private final Provider<KeyNotRecognizedInterceptor> keyNotRecognizedInterceptorProvider;

  private final Provider<LoggerInterceptor> loggerInterceptorProvider;

  /**
   * The trust manager and the SSL socket factory are resolved separately, and both are handed to
   * the module on every call.
   */
  private final Provider<X509TrustManager> trustManagerProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public NetworkModule_ProvideAPIOkHttpClientFactory(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<InnovativeRequestInterceptor> interceptorProvider,
      Provider<SubscriptionInterceptor> subscriptionListenerProvider,
      Provider<GoogleSubscriptionInterceptor> googleSubscriptionInterceptorProvider,
      Provider<PathwaysInterceptor> pathwaysInterceptorProvider,
      Provider<KeyNotRecognizedInterceptor> keyNotRecognizedInterceptorProvider,
      Provider<LoggerInterceptor> loggerInterceptorProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    // References are stored without null checks, so a null provider fails with
    // NullPointerException only when get first calls it.
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.googleSubscriptionInterceptorProvider = googleSubscriptionInterceptorProvider;
    this.pathwaysInterceptorProvider = pathwaysInterceptorProvider;
    this.keyNotRecognizedInterceptorProvider = keyNotRecognizedInterceptorProvider;
    this.loggerInterceptorProvider = loggerInterceptorProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the cache is resolved first and the SSL socket
    // factory last; if one provider throws, the later ones are never resolved and no client is
    // built.
    return provideAPIOkHttpClient(module, cacheProvider.get(), interceptorProvider.get(), subscriptionListenerProvider.get(), googleSubscriptionInterceptorProvider.get(), pathwaysInterceptorProvider.get(), keyNotRecognizedInterceptorProvider.get(), loggerInterceptorProvider.get(), trustManagerProvider.get(), sslSocketFactoryProvider.get());
  }

  public static NetworkModule_ProvideAPIOkHttpClientFactory create(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<InnovativeRequestInterceptor> interceptorProvider,
      Provider<SubscriptionInterceptor> subscriptionListenerProvider,
      Provider<GoogleSubscriptionInterceptor> googleSubscriptionInterceptorProvider,
      Provider<PathwaysInterceptor> pathwaysInterceptorProvider,
      Provider<KeyNotRecognizedInterceptor> keyNotRecognizedInterceptorProvider,
      Provider<LoggerInterceptor> loggerInterceptorProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    // Every provider parameter has a distinct type, so passing two of them in the wrong order
    // fails to compile instead of wiring the wrong dependency.
    return new NetworkModule_ProvideAPIOkHttpClientFactory(module, cacheProvider, interceptorProvider, subscriptionListenerProvider, googleSubscriptionInterceptorProvider, pathwaysInterceptorProvider, keyNotRecognizedInterceptorProvider, loggerInterceptorProvider, trustManagerProvider, sslSocketFactoryProvider);
  }

  public static OkHttpClient provideAPIOkHttpClient(NetworkModule instance, Cache cache,
      InnovativeRequestInterceptor interceptor,
      SubscriptionInterceptor subscriptionListener,
      GoogleSubscriptionInterceptor googleSubscriptionInterceptor,
      PathwaysInterceptor pathwaysInterceptor,
      KeyNotRecognizedInterceptor keyNotRecognizedInterceptor,
      LoggerInterceptor loggerInterceptor, X509TrustManager trustManager,
      SSLSocketFactory sslSocketFactory) {
    // This static form takes ready-made instances, so a caller can build a client without going
    // through providers.
    OkHttpClient client = instance.provideAPIOkHttpClient(cache, interceptor, subscriptionListener, googleSubscriptionInterceptor, pathwaysInterceptor, keyNotRecognizedInterceptor, loggerInterceptor, trustManager, sslSocketFactory);
    // Throws NullPointerException if the module returned null, so a null client never reaches
    // anything that depends on it.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
