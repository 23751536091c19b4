/*
 * Builds a ReportClickHandler for Dagger by handing a CurrentLessonHolder and a Language to
 * LessonPresentationModule.provideReportClickHandler. Create or the constructor stores the module
 * and two providers. Get then resolves both providers on each call and passes the results to the
 * static provideReportClickHandler, which callers already holding the values can also use.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.CurrentLessonHolder;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ReportClickHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonPresentationModule_ProvideReportClickHandlerFactory implements Factory<ReportClickHandler> {
  private final LessonPresentationModule module;

  /**
   * Supplies the CurrentLessonHolder argument; create fills it from its
   * currentLessonHolderProvider parameter.
   */
  private final Provider<CurrentLessonHolder> mainLoginProvider;

  private final Provider<Language> languageProvider;

  public LessonPresentationModule_ProvideReportClickHandlerFactory(LessonPresentationModule module,
      Provider<CurrentLessonHolder> mainLoginProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.mainLoginProvider = mainLoginProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public ReportClickHandler get() {
    // Nothing is cached here: each get calls both providers again, holder first, then language,
    // before asking the module.
    return provideReportClickHandler(module, mainLoginProvider.get(), languageProvider.get());
  }

  public static LessonPresentationModule_ProvideReportClickHandlerFactory create(
      LessonPresentationModule module,
      Provider<CurrentLessonHolder> currentLessonHolderProvider,
      Provider<Language> languageProvider) {
    return new LessonPresentationModule_ProvideReportClickHandlerFactory(module, currentLessonHolderProvider, languageProvider);
  }

  public static ReportClickHandler provideReportClickHandler(LessonPresentationModule instance,
      CurrentLessonHolder currentLessonHolder, Language language) {
    ReportClickHandler handler = instance.provideReportClickHandler(currentLessonHolder, language);
    // Throws instead of returning null, so a module method that yields null fails when the handler
    // is provided rather than later at use.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
