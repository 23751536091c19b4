/*
 * Supplies a VideoHelper to the Dagger graph by asking a MyTeacherModule for one, built from a
 * TempMediaStorage and a FileDownloader. The component holds this factory. Each get() pulls fresh
 * values from both providers, passes them to the module method and returns the result, and nothing
 * is cached here.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.networking.downloading.FileDownloader;
import com.telnezo.jp.core.data.storage.temp.TempMediaStorage;
import com.telnezo.jp.domain.data.VideoHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTeacherModule_ProvideNetworkVideoHelperFactory implements Factory<VideoHelper> {
  private final MyTeacherModule module;

  private final Provider<TempMediaStorage> storageProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  public MyTeacherModule_ProvideNetworkVideoHelperFactory(MyTeacherModule module,
      Provider<TempMediaStorage> storageProvider, Provider<FileDownloader> fileDownloaderProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public VideoHelper get() {
    // Storage is fetched before the downloader, since Java evaluates arguments left to right. A
    // provider that throws stops the call before the module is reached.
    return provideNetworkVideoHelper(module, storageProvider.get(), fileDownloaderProvider.get());
  }

  public static MyTeacherModule_ProvideNetworkVideoHelperFactory create(MyTeacherModule module,
      Provider<TempMediaStorage> storageProvider, Provider<FileDownloader> fileDownloaderProvider) {
    return new MyTeacherModule_ProvideNetworkVideoHelperFactory(module, storageProvider, fileDownloaderProvider);
  }

  public static VideoHelper provideNetworkVideoHelper(MyTeacherModule instance,
      TempMediaStorage storage, FileDownloader fileDownloader) {
    VideoHelper helper = instance.provideNetworkVideoHelper(storage, fileDownloader);
    // Throws a NullPointerException if the module returned null, so callers never receive a null
    // helper from this path.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
