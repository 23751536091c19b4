/*
 * Binds LessonToUnitsSplitter in the Dagger graph and builds it from six separately provided
 * handlers. The graph creates this class through create, passing the module and one provider per
 * handler type. Each get() resolves the six providers in field order, then calls the static
 * provideLessonToItemsSplitter, which delegates to the module and refuses a null splitter. Nothing
 * is cached here, so repeated get() calls go back to the module unless the graph caches the
 * factory's result.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonToUnitsSplitter;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ExpansionClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LineByLineClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.MediaClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.PdfClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ReportClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.VocabularyClickHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a LessonToUnitsSplitter from six click handlers. The binding method is named
 * provideLessonToItemsSplitter while the type it yields is LessonToUnitsSplitter; both names are
 * used as they stand.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonPresentationModule_ProvideLessonToItemsSplitterFactory implements Factory<LessonToUnitsSplitter> {
  /**
   * Module whose provideLessonToItemsSplitter method receives the six handlers on every get()
   * call.
   */
  private final LessonPresentationModule module;

  /**
   * The field named reportSenderProvider yields the ReportClickHandler, which is passed as the
   * first handler argument.
   */
  private final Provider<ReportClickHandler> reportSenderProvider;

  /**
   * Media, line-by-line, vocabulary, PDF and expansion handlers follow the report handler in the
   * module call, in the same order as these fields.
   */
  private final Provider<MediaClickHandler> mediaClickHandlerProvider;

  private final Provider<LineByLineClickHandler> lineByLineClickHandlerProvider;

  private final Provider<VocabularyClickHandler> vocabularyClickHandlerProvider;

  private final Provider<PdfClickHandler> pdfClickHandlerProvider;

  private final Provider<ExpansionClickHandler> expansionClickHandlerProvider;

  public LessonPresentationModule_ProvideLessonToItemsSplitterFactory(
      LessonPresentationModule module, Provider<ReportClickHandler> reportSenderProvider,
      Provider<MediaClickHandler> mediaClickHandlerProvider,
      Provider<LineByLineClickHandler> lineByLineClickHandlerProvider,
      Provider<VocabularyClickHandler> vocabularyClickHandlerProvider,
      Provider<PdfClickHandler> pdfClickHandlerProvider,
      Provider<ExpansionClickHandler> expansionClickHandlerProvider) {
    this.module = module;
    this.reportSenderProvider = reportSenderProvider;
    this.mediaClickHandlerProvider = mediaClickHandlerProvider;
    this.lineByLineClickHandlerProvider = lineByLineClickHandlerProvider;
    this.vocabularyClickHandlerProvider = vocabularyClickHandlerProvider;
    this.pdfClickHandlerProvider = pdfClickHandlerProvider;
    this.expansionClickHandlerProvider = expansionClickHandlerProvider;
  }

  @Override
  public LessonToUnitsSplitter get() {
    // Arguments are evaluated left to right, so the report handler is resolved first and the
    // expansion handler last. If a provider throws, the handlers resolved before it are discarded
    // and no splitter is built.
    return provideLessonToItemsSplitter(module, reportSenderProvider.get(), mediaClickHandlerProvider.get(), lineByLineClickHandlerProvider.get(), vocabularyClickHandlerProvider.get(), pdfClickHandlerProvider.get(), expansionClickHandlerProvider.get());
  }

  public static LessonPresentationModule_ProvideLessonToItemsSplitterFactory create(
      LessonPresentationModule module, Provider<ReportClickHandler> reportSenderProvider,
      Provider<MediaClickHandler> mediaClickHandlerProvider,
      Provider<LineByLineClickHandler> lineByLineClickHandlerProvider,
      Provider<VocabularyClickHandler> vocabularyClickHandlerProvider,
      Provider<PdfClickHandler> pdfClickHandlerProvider,
      Provider<ExpansionClickHandler> expansionClickHandlerProvider) {
    // Static entry point for the graph; it only forwards its arguments to the constructor.
    return new LessonPresentationModule_ProvideLessonToItemsSplitterFactory(module, reportSenderProvider, mediaClickHandlerProvider, lineByLineClickHandlerProvider, vocabularyClickHandlerProvider, pdfClickHandlerProvider, expansionClickHandlerProvider);
  }

  public static LessonToUnitsSplitter provideLessonToItemsSplitter(
      LessonPresentationModule instance, ReportClickHandler reportClickHandler,
      MediaClickHandler mediaClickHandler, LineByLineClickHandler lineByLineClickHandler,
      VocabularyClickHandler vocabularyClickHandler, PdfClickHandler pdfClickHandler,
      ExpansionClickHandler expansionClickHandler) {
    // Each of the six parameters has a distinct handler type, so the compiler rejects any mix-up
    // in their order. The module alone decides how the splitter uses them.
    LessonToUnitsSplitter splitter = instance.provideLessonToItemsSplitter(reportClickHandler, mediaClickHandler, lineByLineClickHandler, vocabularyClickHandler, pdfClickHandler, expansionClickHandler);
    // Throws NullPointerException when the module returns null, so get() never hands out a null
    // splitter.
    Preconditions.checkNotNullFromProvides(splitter);
    return splitter;
  }
}
