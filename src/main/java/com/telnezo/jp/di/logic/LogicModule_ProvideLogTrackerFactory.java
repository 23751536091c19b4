/*
 * Supplies a LogTracker built by LogicModule.provideLogTracker from an Android Context, a
 * CurrentLessonHolder, a Language and an Account. The constructor keeps these four as Provider
 * handles, and they are resolved only when get runs, once per call. The values then pass through
 * the static provideLogTracker, which refuses a null result.
 */
package com.telnezo.jp.di.logic;

import android.content.Context;

import com.telnezo.jp.CurrentLessonHolder;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.services.logs.LogTracker;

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
public final class LogicModule_ProvideLogTrackerFactory implements Factory<LogTracker> {
  private final LogicModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CurrentLessonHolder> currentLessonHolderProvider;

  // Language and Account are taken fresh on each get call, so a tracker built later receives
  // whatever those providers return at that moment.
  private final Provider<Language> languageProvider;

  private final Provider<Account> accountProvider;

  public LogicModule_ProvideLogTrackerFactory(LogicModule module, Provider<Context> contextProvider,
      Provider<CurrentLessonHolder> currentLessonHolderProvider, Provider<Language> languageProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currentLessonHolderProvider = currentLessonHolderProvider;
    this.languageProvider = languageProvider;
    this.accountProvider = accountProvider;
  }

  // Resolves context, lesson holder, language and account in that order before the module method
  // runs. If any provider fails, no tracker is built.
  @Override
  public LogTracker get() {
    return provideLogTracker(module, contextProvider.get(), currentLessonHolderProvider.get(), languageProvider.get(), accountProvider.get());
  }

  public static LogicModule_ProvideLogTrackerFactory create(LogicModule module,
      Provider<Context> contextProvider,
      Provider<CurrentLessonHolder> currentLessonHolderProvider,
      Provider<Language> languageProvider, Provider<Account> accountProvider) {
    return new LogicModule_ProvideLogTrackerFactory(module, contextProvider, currentLessonHolderProvider, languageProvider, accountProvider);
  }

  public static LogTracker provideLogTracker(LogicModule instance, Context context,
      CurrentLessonHolder currentLessonHolder, Language language, Account account) {
    LogTracker logTracker = instance.provideLogTracker(context, currentLessonHolder, language, account);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(logTracker);
    return logTracker;
  }
}
