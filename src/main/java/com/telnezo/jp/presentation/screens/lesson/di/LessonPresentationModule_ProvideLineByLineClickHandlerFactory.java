/*
 * Supplies a LineByLineClickHandler by calling
 * LessonPresentationModule.provideLineByLineClickHandler, which takes no arguments, and rejects a
 * null result.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LineByLineClickHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonPresentationModule_ProvideLineByLineClickHandlerFactory implements Factory<LineByLineClickHandler> {
  /**
   * The module is the only state; with no dependencies, get() simply delegates to it.
   */
  private final LessonPresentationModule module;

  public LessonPresentationModule_ProvideLineByLineClickHandlerFactory(
      LessonPresentationModule module) {
    this.module = module;
  }

  @Override
  public LineByLineClickHandler get() {
    // Each call reaches the module again, so any sharing of the handler depends on how the graph
    // wraps this factory.
    return provideLineByLineClickHandler(module);
  }

  public static LessonPresentationModule_ProvideLineByLineClickHandlerFactory create(
      LessonPresentationModule module) {
    return new LessonPresentationModule_ProvideLineByLineClickHandlerFactory(module);
  }

  public static LineByLineClickHandler provideLineByLineClickHandler(
      LessonPresentationModule instance) {
    LineByLineClickHandler handler = instance.provideLineByLineClickHandler();
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
