/*
 * Supplies a FileDownloader built from an OkHttpClient. get pulls the client from its provider,
 * and the static provideDownloader passes it, with the stored CoreNetworkModule, to the module's
 * provideDownloader, then checks for null. The client is requested on each get, so the provider
 * decides whether the same client is shared across downloaders.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.data.networking.downloading.FileDownloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreNetworkModule_ProvideDownloaderFactory implements Factory<FileDownloader> {
  private final CoreNetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public CoreNetworkModule_ProvideDownloaderFactory(CoreNetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public FileDownloader get() {
    return provideDownloader(module, httpClientProvider.get());
  }

  public static CoreNetworkModule_ProvideDownloaderFactory create(CoreNetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new CoreNetworkModule_ProvideDownloaderFactory(module, httpClientProvider);
  }

  public static FileDownloader provideDownloader(CoreNetworkModule instance,
      OkHttpClient httpClient) {
    FileDownloader downloader = instance.provideDownloader(httpClient);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(downloader);
    return downloader;
  }
}
