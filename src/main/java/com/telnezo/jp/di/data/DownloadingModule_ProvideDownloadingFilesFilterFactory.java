/*
 * Supplies a DownloadingFilesFilter straight from DownloadingModule, which takes no arguments for
 * it. Unlike the DAO factories beside it, nothing is resolved from other providers first. Each get
 * calls the module once more and returns the result only when it is non-null.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.domain.services.download.lessons.DownloadingFilesFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadingModule_ProvideDownloadingFilesFilterFactory implements Factory<DownloadingFilesFilter> {
  private final DownloadingModule module;

  public DownloadingModule_ProvideDownloadingFilesFilterFactory(DownloadingModule module) {
    this.module = module;
  }

  @Override
  public DownloadingFilesFilter get() {
    // The module method runs on every get, so any sharing of one filter instance depends on the
    // module.
    return provideDownloadingFilesFilter(module);
  }

  public static DownloadingModule_ProvideDownloadingFilesFilterFactory create(
      DownloadingModule module) {
    return new DownloadingModule_ProvideDownloadingFilesFilterFactory(module);
  }

  public static DownloadingFilesFilter provideDownloadingFilesFilter(DownloadingModule instance) {
    // A null filter from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadingFilesFilter());
  }
}
