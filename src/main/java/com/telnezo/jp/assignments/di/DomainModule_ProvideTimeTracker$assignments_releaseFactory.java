/*
 * Supplies a TimeTracker as a Dagger Factory over DomainModule. It combines Android
 * SharedPreferences, the current Account, a Language and the assignments Database. get() resolves
 * the four providers and forwards them, in that order, to provideTimeTracker$obvefen101 through a
 * static helper that rejects null.
 */
package com.telnezo.jp.assignments.di;

import android.content.SharedPreferences;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;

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
public final class DomainModule_ProvideTimeTracker$assignments_releaseFactory implements Factory<TimeTracker> {
  // DomainModule instance used to build the tracker.
  private final DomainModule module;

  // Android SharedPreferences, unlike the Preferences type supplied by the DataModule preferences
  // factory.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  private final Provider<Database> databaseProvider;

  // Stores the four providers unresolved.
  public DomainModule_ProvideTimeTracker$assignments_releaseFactory(DomainModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider, Provider<Database> databaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TimeTracker get() {
    // Provider order here matches the parameter order of the static helper: preferences, account,
    // language, database; swapping two providers of different types would not compile.
    return provideTimeTracker$assignments_release(module, preferencesProvider.get(), accountProvider.get(), languageProvider.get(), databaseProvider.get());
  }

  public static DomainModule_ProvideTimeTracker$assignments_releaseFactory create(
      DomainModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider,
      Provider<Database> databaseProvider) {
    return new DomainModule_ProvideTimeTracker$assignments_releaseFactory(module, preferencesProvider, accountProvider, languageProvider, databaseProvider);
  }

  // Builds a tracker from resolved dependencies without going through any provider.
  public static TimeTracker provideTimeTracker$assignments_release(DomainModule instance,
      SharedPreferences preferences, Account account, Language currentLanguage,
      Database database) {
    TimeTracker tracker = instance.provideTimeTracker$obvefen101(preferences, account, currentLanguage, database);
    // NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
