/*
 * Supplies a LessonSizeEstimator by calling DownloadingModule.provideLessonSizeEstimator. That
 * method needs no dependencies, so the factory holds only the module. A null result from the
 * module fails at checkNotNull with a NullPointerException and never reaches callers.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.domain.services.download.lessons.LessonSizeEstimator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadingModule_ProvideLessonSizeEstimatorFactory implements Factory<LessonSizeEstimator> {
  private final DownloadingModule module;

  public DownloadingModule_ProvideLessonSizeEstimatorFactory(DownloadingModule module) {
    this.module = module;
  }

  @Override
  public LessonSizeEstimator get() {
    // Each call goes back to the module; the factory keeps no cached estimator.
    return provideLessonSizeEstimator(module);
  }

  public static DownloadingModule_ProvideLessonSizeEstimatorFactory create(
      DownloadingModule module) {
    return new DownloadingModule_ProvideLessonSizeEstimatorFactory(module);
  }

  public static LessonSizeEstimator provideLessonSizeEstimator(DownloadingModule instance) {
    return Preconditions.checkNotNull(instance.provideLessonSizeEstimator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
