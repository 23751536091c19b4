/*
 * Supplies a LessonsStorage by resolving an Android Context, a Language, an Account and a Logger
 * and passing them to StoregesModule.provideDeviceLessonsStorage. The providers stay unresolved
 * until get() is called and are queried on every call. So the Language and Account used are
 * whatever those providers return at that moment, not at factory creation. Its inputs are the same
 * as those of the SD lessons storage factory; only the module method it calls differs.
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
public final class StoregesModule_ProvideDeviceLessonsStorageFactory implements Factory<LessonsStorage> {
  private final StoregesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Language> languageProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Logger> loggerProvider;

  public StoregesModule_ProvideDeviceLessonsStorageFactory(StoregesModule module,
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
    // The four providers are queried in argument order (context, language, account, logger) before
    // the module method sees any of them.
    return provideDeviceLessonsStorage(module, contextProvider.get(), languageProvider.get(), accountProvider.get(), loggerProvider.get());
  }

  public static StoregesModule_ProvideDeviceLessonsStorageFactory create(StoregesModule module,
      Provider<Context> contextProvider, Provider<Language> languageProvider,
      Provider<Account> accountProvider, Provider<Logger> loggerProvider) {
    return new StoregesModule_ProvideDeviceLessonsStorageFactory(module, contextProvider, languageProvider, accountProvider, loggerProvider);
  }

  public static LessonsStorage provideDeviceLessonsStorage(StoregesModule instance,
      Context context, Language language, Account account, Logger logger) {
    // A null from provideDeviceLessonsStorage becomes a NullPointerException instead of being
    // handed on to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLessonsStorage(context, language, account, logger));
  }
}
