/*
 * Supplies a PurchaseService from LogicModule.providePurchaseService, feeding it a
 * LanguageManager, a Logger and an Android Context. The constructor and create only keep the
 * Provider handles. get resolves all three on each call and routes them through the static
 * providePurchaseService, which turns a null module result into an exception.
 */
package com.telnezo.jp.di.logic;

import android.content.Context;

import com.telnezo.jp.core.domain.models.LanguageManager;
import com.telnezo.jp.domain.services.purchase.PurchaseService;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LogicModule_ProvidePurchaseServiceFactory implements Factory<PurchaseService> {
  private final LogicModule module;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  public LogicModule_ProvidePurchaseServiceFactory(LogicModule module,
      Provider<LanguageManager> languageManagerProvider, Provider<Logger> loggerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.languageManagerProvider = languageManagerProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  // Each call resolves the language manager, logger and context in that order and makes a new
  // request to the module. Any reuse of a PurchaseService has to come from outside this class.
  @Override
  public PurchaseService get() {
    return providePurchaseService(module, languageManagerProvider.get(), loggerProvider.get(), contextProvider.get());
  }

  public static LogicModule_ProvidePurchaseServiceFactory create(LogicModule module,
      Provider<LanguageManager> languageManagerProvider, Provider<Logger> loggerProvider,
      Provider<Context> contextProvider) {
    return new LogicModule_ProvidePurchaseServiceFactory(module, languageManagerProvider, loggerProvider, contextProvider);
  }

  // Usable without a factory instance when the caller already holds the three dependencies.
  public static PurchaseService providePurchaseService(LogicModule instance,
      LanguageManager languageManager, Logger logger, Context context) {
    PurchaseService purchaseService = instance.providePurchaseService(languageManager, logger, context);
    // A null from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(purchaseService);
    return purchaseService;
  }
}
