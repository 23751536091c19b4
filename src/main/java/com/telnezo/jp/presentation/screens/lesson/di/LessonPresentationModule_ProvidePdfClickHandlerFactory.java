/*
 * Supplies a PdfClickHandler by calling LessonPresentationModule.providePdfClickHandler with six
 * dependencies: Storage, Account, CurrentLessonHolder, Language, LogTracker and UrlHelper. The
 * graph builds the factory through create. Each get() resolves the six providers in field order
 * and passes the instances to the static providePdfClickHandler, which delegates to the module and
 * rejects a null result. Account and Language are fetched again on every get() call, so a handler
 * built later receives whatever those providers return at that moment.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.CurrentLessonHolder;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.services.logs.LogTracker;
import com.telnezo.jp.domain.services.url.UrlHelper;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.PdfClickHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonPresentationModule_ProvidePdfClickHandlerFactory implements Factory<PdfClickHandler> {
  /**
   * Module whose providePdfClickHandler method builds the handler on every get() call.
   */
  private final LessonPresentationModule module;

  private final Provider<Storage> storageProvider;

  /**
   * Account and Language come from their own providers and are read when get() runs, not when this
   * factory is constructed.
   */
  private final Provider<Account> accountProvider;

  /**
   * The field named mainLoginProvider holds the CurrentLessonHolder provider and passes it as the
   * third argument.
   */
  private final Provider<CurrentLessonHolder> mainLoginProvider;

  private final Provider<Language> languageProvider;

  private final Provider<LogTracker> logTrackerProvider;

  private final Provider<UrlHelper> urlHelperProvider;

  public LessonPresentationModule_ProvidePdfClickHandlerFactory(LessonPresentationModule module,
      Provider<Storage> storageProvider, Provider<Account> accountProvider,
      Provider<CurrentLessonHolder> mainLoginProvider,
      Provider<Language> languageProvider, Provider<LogTracker> logTrackerProvider,
      Provider<UrlHelper> urlHelperProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.accountProvider = accountProvider;
    this.mainLoginProvider = mainLoginProvider;
    this.languageProvider = languageProvider;
    this.logTrackerProvider = logTrackerProvider;
    this.urlHelperProvider = urlHelperProvider;
  }

  @Override
  public PdfClickHandler get() {
    // Left-to-right evaluation asks storage first and the URL helper last. If any provider throws,
    // the module is not called.
    return providePdfClickHandler(module, storageProvider.get(), accountProvider.get(), mainLoginProvider.get(), languageProvider.get(), logTrackerProvider.get(), urlHelperProvider.get());
  }

  public static LessonPresentationModule_ProvidePdfClickHandlerFactory create(
      LessonPresentationModule module, Provider<Storage> storageProvider,
      Provider<Account> accountProvider,
      Provider<CurrentLessonHolder> currentLessonHolderProvider,
      Provider<Language> languageProvider, Provider<LogTracker> logTrackerProvider,
      Provider<UrlHelper> urlHelperProvider) {
    // The parameter currentLessonHolderProvider is stored in the field mainLoginProvider through
    // the constructor.
    return new LessonPresentationModule_ProvidePdfClickHandlerFactory(module, storageProvider, accountProvider, currentLessonHolderProvider, languageProvider, logTrackerProvider, urlHelperProvider);
  }

  public static PdfClickHandler providePdfClickHandler(LessonPresentationModule instance,
      Storage storage, Account account, CurrentLessonHolder currentLessonHolder, Language language,
      LogTracker logTracker, UrlHelper urlHelper) {
    // Every argument has a distinct type, so the compiler rejects a swapped pair; the module
    // decides how the handler uses them.
    PdfClickHandler handler = instance.providePdfClickHandler(storage, account, currentLessonHolder, language, logTracker, urlHelper);
    // Throws NullPointerException when the module returns null, so get() always yields a handler
    // or throws.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
