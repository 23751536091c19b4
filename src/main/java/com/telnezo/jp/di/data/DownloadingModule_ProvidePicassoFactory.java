/*
 * Supplies a Picasso image loader by passing a Context, an X509TrustManager and an
 * SSLSocketFactory to DownloadingModule.providePicasso. get() resolves the three providers in that
 * order. The static providePicasso forwards the values and turns a null result into a
 * NullPointerException.
 */
package com.telnezo.jp.di.data;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadingModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final DownloadingModule module;

  private final Provider<Context> contextProvider;

  /**
   * The trust manager and the socket factory are resolved independently. Keeping them consistent
   * with each other is left to the bindings that supply them.
   */
  private final Provider<X509TrustManager> trustManagerProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public DownloadingModule_ProvidePicassoFactory(DownloadingModule module,
      Provider<Context> contextProvider, Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public Picasso get() {
    // Arguments are evaluated left to right, so the Context provider is called first. An exception
    // from any provider stops the call before the module method runs.
    return providePicasso(module, contextProvider.get(), trustManagerProvider.get(), sslSocketFactoryProvider.get());
  }

  public static DownloadingModule_ProvidePicassoFactory create(DownloadingModule module,
      Provider<Context> contextProvider, Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new DownloadingModule_ProvidePicassoFactory(module, contextProvider, trustManagerProvider, sslSocketFactoryProvider);
  }

  public static Picasso providePicasso(DownloadingModule instance, Context context,
      X509TrustManager trustManager, SSLSocketFactory sslSocketFactory) {
    return Preconditions.checkNotNull(instance.providePicasso(context, trustManager, sslSocketFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
