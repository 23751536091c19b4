/*
 * Supplies a LessonsStorage by collecting a Context, a Language, an Account and a Logger and
 * calling StoregesModule.provideSDLessonsStorage. Its inputs match those of the device lessons
 * storage factory exactly; the two differ only in which module method they call. Every get()
 * resolves all four providers again, so the Language and Account used are whatever those providers
 * return at that moment.
 */
package com.telnezo.jp.di.data;

import android.content.Context;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage;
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
public final class StoregesModule_ProvideSDLessonsStorageFactory implements Factory<LessonsStorage> {
  private final StoregesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Language> languageProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Logger> loggerProvider;

  public StoregesModule_ProvideSDLessonsStorageFactory(StoregesModule module,
      Provider<Context> contextProvider, Provider<Language> languageProvider,
      Provider<Account> accountProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageProvider = languageProvider;
    this.accountProvider = accountProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LessonsStorage get() {
    // Resolution order is context, language, account, logger, matching the parameter order of the
    // module method.
    return provideSDLessonsStorage(module, contextProvider.get(), languageProvider.get(), accountProvider.get(), loggerProvider.get());
  }

  public static StoregesModule_ProvideSDLessonsStorageFactory create(StoregesModule module,
      Provider<Context> contextProvider, Provider<Language> languageProvider,
      Provider<Account> accountProvider, Provider<Logger> loggerProvider) {
    return new StoregesModule_ProvideSDLessonsStorageFactory(module, contextProvider, languageProvider, accountProvider, loggerProvider);
  }

  public static LessonsStorage provideSDLessonsStorage(StoregesModule instance, Context context,
      Language language, Account account, Logger logger) {
    // A null result from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSDLessonsStorage(context, language, account, logger));
  }
}
