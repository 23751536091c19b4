/*
 * Supplies an HttpManager built by CoreNetworkModule from an OkHttpClient, an
 * InternetConnectionService, an X509TrustManager and an SSLSocketFactory. get() pulls each of the
 * four from its provider in that order and passes them to the static provideHttpManager, which
 * forwards to the module and rejects a null result. Nothing is cached here, so every get() asks
 * each provider again.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.data.networking.HttpManager;
import com.telnezo.jp.core.data.networking.InternetConnectionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreNetworkModule_ProvideHttpManagerFactory implements Factory<HttpManager> {
  private final CoreNetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  /**
   * The trust manager and socket factory arrive as their own inputs here even though the
   * OkHttpClient factory also takes both types; this factory only passes them through to the
   * module.
   */
  private final Provider<X509TrustManager> trustManagerProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public CoreNetworkModule_ProvideHttpManagerFactory(CoreNetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public HttpManager get() {
    // Provider order follows the module method's parameter list, and a provider that throws stops
    // construction before the module is called.
    return provideHttpManager(module, httpClientProvider.get(), internetConnectionServiceProvider.get(), trustManagerProvider.get(), sslSocketFactoryProvider.get());
  }

  public static CoreNetworkModule_ProvideHttpManagerFactory create(CoreNetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new CoreNetworkModule_ProvideHttpManagerFactory(module, httpClientProvider, internetConnectionServiceProvider, trustManagerProvider, sslSocketFactoryProvider);
  }

  public static HttpManager provideHttpManager(CoreNetworkModule instance,
      OkHttpClient httpClient, InternetConnectionService internetConnectionService,
      X509TrustManager trustManager, SSLSocketFactory sslSocketFactory) {
    // A null from provideHttpManager becomes a NullPointerException from checkNotNullFromProvides,
    // so callers of get() never see a null HttpManager.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpManager(httpClient, internetConnectionService, trustManager, sslSocketFactory));
  }
}
