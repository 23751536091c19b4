/*
 * Dagger factory for VocabularyClickHandler that needs nothing beyond the module: get and the
 * static provideVocabularyClickHandler both ask
 * LessonPresentationModule.provideVocabularyClickHandler for a handler and reject null.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.VocabularyClickHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonPresentationModule_ProvideVocabularyClickHandlerFactory implements Factory<VocabularyClickHandler> {
  private final LessonPresentationModule module;

  public LessonPresentationModule_ProvideVocabularyClickHandlerFactory(
      LessonPresentationModule module) {
    this.module = module;
  }

  @Override
  public VocabularyClickHandler get() {
    // Delegates on every call, so whether the same handler comes back each time is decided by the
    // module method.
    return provideVocabularyClickHandler(module);
  }

  public static LessonPresentationModule_ProvideVocabularyClickHandlerFactory create(
      LessonPresentationModule module) {
    return new LessonPresentationModule_ProvideVocabularyClickHandlerFactory(module);
  }

  public static VocabularyClickHandler provideVocabularyClickHandler(
      LessonPresentationModule instance) {
    VocabularyClickHandler handler = instance.provideVocabularyClickHandler();
    // Fails with an exception when the module returns null.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
