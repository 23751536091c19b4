/*
 * Builds an OkHttpClient for MyTeacherModule from a cache, a plain Interceptor, a
 * LoggerInterceptor, a trust manager and an SSL socket factory. get() resolves the five providers
 * in that order and passes them, with the module, to the static provide method. That method calls
 * the module and fails fast on a null client. Each get() returns whatever the module builds,
 * because this factory keeps no client of its own.
 */
package com.telnezo.jp.di.logic;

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
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyTeacherModule_ProvideMyTeacherHttpClientFactory implements Factory<OkHttpClient> {
  private final MyTeacherModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * Provider<Interceptor> and Provider<LoggerInterceptor> are separate parameters, so both
   * interceptors are resolved on each get() and handed to the module together.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<LoggerInterceptor> loggerInterceptorProvider;

  /**
   * The trust manager and the SSL socket factory arrive as separate dependencies and reach the
   * module side by side, in that order.
   */
  private final Provider<X509TrustManager> trustManagerProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public MyTeacherModule_ProvideMyTeacherHttpClientFactory(MyTeacherModule module,
      Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider,
      Provider<LoggerInterceptor> loggerInterceptorProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.loggerInterceptorProvider = loggerInterceptorProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideMyTeacherHttpClient(module, cacheProvider.get(), interceptorProvider.get(), loggerInterceptorProvider.get(), trustManagerProvider.get(), sslSocketFactoryProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherHttpClientFactory create(MyTeacherModule module,
      Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider,
      Provider<LoggerInterceptor> loggerInterceptorProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new MyTeacherModule_ProvideMyTeacherHttpClientFactory(module, cacheProvider, interceptorProvider, loggerInterceptorProvider, trustManagerProvider, sslSocketFactoryProvider);
  }

  public static OkHttpClient provideMyTeacherHttpClient(MyTeacherModule module, Cache cache,
      Interceptor interceptor, LoggerInterceptor loggerInterceptor, X509TrustManager trustManager,
      SSLSocketFactory sslSocketFactory) {
    OkHttpClient client = module.provideMyTeacherHttpClient(cache, interceptor, loggerInterceptor, trustManager, sslSocketFactory);
    // NullPointerException on a null client, so no injection site is handed a null OkHttpClient.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
