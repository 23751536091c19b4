/*
 * Supplies an X509TrustManager straight from CoreNetworkModule with no other inputs, so it needs
 * only the module instance. Its result type is an input to the SSLSocketFactory, OkHttpClient and
 * HttpManager factories.
 */
package com.telnezo.jp.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.net.ssl.X509TrustManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreNetworkModule_ProvideX509TrustManagerFactory implements Factory<X509TrustManager> {
  private final CoreNetworkModule module;

  public CoreNetworkModule_ProvideX509TrustManagerFactory(CoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public X509TrustManager get() {
    // No provider is involved, so each get() simply calls the module method again.
    return provideX509TrustManager(module);
  }

  public static CoreNetworkModule_ProvideX509TrustManagerFactory create(CoreNetworkModule module) {
    return new CoreNetworkModule_ProvideX509TrustManagerFactory(module);
  }

  public static X509TrustManager provideX509TrustManager(CoreNetworkModule instance) {
    // A null trust manager from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideX509TrustManager());
  }
}
