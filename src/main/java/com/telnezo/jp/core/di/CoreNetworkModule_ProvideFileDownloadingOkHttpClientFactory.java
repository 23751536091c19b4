/*
 * Builds an OkHttpClient from an X509TrustManager and an SSLSocketFactory, both held as providers
 * and resolved on each get. The static provideFileDownloadingOkHttpClient passes them, with the
 * stored CoreNetworkModule, to the module method of the same name and rejects a null client. A
 * caller that needs this client without a factory can call that static method directly with its
 * own trust manager and socket factory.
 */
package com.telnezo.jp.core.di;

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
public final class CoreNetworkModule_ProvideFileDownloadingOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CoreNetworkModule module;

  private final Provider<X509TrustManager> trustManagerProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public CoreNetworkModule_ProvideFileDownloadingOkHttpClientFactory(CoreNetworkModule module,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.trustManagerProvider = trustManagerProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // The trust manager is requested before the socket factory because Java evaluates arguments
    // left to right; each provider is asked once per get.
    return provideFileDownloadingOkHttpClient(module, trustManagerProvider.get(), sslSocketFactoryProvider.get());
  }

  public static CoreNetworkModule_ProvideFileDownloadingOkHttpClientFactory create(
      CoreNetworkModule module, Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new CoreNetworkModule_ProvideFileDownloadingOkHttpClientFactory(module, trustManagerProvider, sslSocketFactoryProvider);
  }

  public static OkHttpClient provideFileDownloadingOkHttpClient(CoreNetworkModule instance,
      X509TrustManager trustManager, SSLSocketFactory sslSocketFactory) {
    OkHttpClient client = instance.provideFileDownloadingOkHttpClient(trustManager, sslSocketFactory);
    // Throws NullPointerException if the module returned null, so get never returns a null client.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
