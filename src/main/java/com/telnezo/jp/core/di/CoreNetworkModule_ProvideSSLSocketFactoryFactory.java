/*
 * Supplies an SSLSocketFactory by passing an X509TrustManager, resolved through its provider, to
 * CoreNetworkModule.provideSSLSocketFactory. Both the socket factory and the trust manager types
 * are consumed by the OkHttpClient and HttpManager factories, which take them as separate inputs.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreNetworkModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final CoreNetworkModule module;

  private final Provider<X509TrustManager> trustManagerProvider;

  public CoreNetworkModule_ProvideSSLSocketFactoryFactory(CoreNetworkModule module,
      Provider<X509TrustManager> trustManagerProvider) {
    this.module = module;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public SSLSocketFactory get() {
    // The trust manager is fetched per call, so each get() builds from the provider's current
    // result instead of one held since construction.
    return provideSSLSocketFactory(module, trustManagerProvider.get());
  }

  public static CoreNetworkModule_ProvideSSLSocketFactoryFactory create(CoreNetworkModule module,
      Provider<X509TrustManager> trustManagerProvider) {
    return new CoreNetworkModule_ProvideSSLSocketFactoryFactory(module, trustManagerProvider);
  }

  public static SSLSocketFactory provideSSLSocketFactory(CoreNetworkModule instance,
      X509TrustManager trustManager) {
    // A null socket factory from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSSLSocketFactory(trustManager));
  }
}
