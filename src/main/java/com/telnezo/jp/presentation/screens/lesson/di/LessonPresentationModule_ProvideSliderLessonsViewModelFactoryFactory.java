/*
 * Supplies SliderLessonsViewModelFactory objects for Dagger by calling
 * LessonPresentationModule.provideSliderLessonsViewModelFactory with a LessonsListForSlider and a
 * DownloadLessonService. The module and both dependency providers are stored at construction, and
 * get resolves the providers only when a factory is requested. The public static helper makes the
 * module call plus a null check for callers that already have the two values.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
import com.telnezo.jp.presentation.screens.lesson.slider.LessonsListForSlider;
import com.telnezo.jp.presentation.screens.lesson.slider.viewModel.SliderLessonsViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonPresentationModule_ProvideSliderLessonsViewModelFactoryFactory implements Factory<SliderLessonsViewModelFactory> {
  private final LessonPresentationModule module;

  private final Provider<LessonsListForSlider> lessonsListForSliderProvider;

  /**
   * Provides the DownloadLessonService handed to the module as its downloader argument.
   */
  private final Provider<DownloadLessonService> downloaderProvider;

  public LessonPresentationModule_ProvideSliderLessonsViewModelFactoryFactory(
      LessonPresentationModule module,
      Provider<LessonsListForSlider> lessonsListForSliderProvider,
      Provider<DownloadLessonService> downloaderProvider) {
    this.module = module;
    this.lessonsListForSliderProvider = lessonsListForSliderProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public SliderLessonsViewModelFactory get() {
    // Providers are resolved in argument order, slider list first, on every call; nothing is
    // memoised here, so repeated gets each reach the module.
    return provideSliderLessonsViewModelFactory(module, lessonsListForSliderProvider.get(), downloaderProvider.get());
  }

  public static LessonPresentationModule_ProvideSliderLessonsViewModelFactoryFactory create(
      LessonPresentationModule module,
      Provider<LessonsListForSlider> lessonsListForSliderProvider,
      Provider<DownloadLessonService> downloaderProvider) {
    return new LessonPresentationModule_ProvideSliderLessonsViewModelFactoryFactory(module, lessonsListForSliderProvider, downloaderProvider);
  }

  public static SliderLessonsViewModelFactory provideSliderLessonsViewModelFactory(
      LessonPresentationModule instance, LessonsListForSlider lessonsListForSlider,
      DownloadLessonService downloader) {
    SliderLessonsViewModelFactory factory = instance.provideSliderLessonsViewModelFactory(lessonsListForSlider, downloader);
    // A null from the module method raises an exception here, so the caller never receives null.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
