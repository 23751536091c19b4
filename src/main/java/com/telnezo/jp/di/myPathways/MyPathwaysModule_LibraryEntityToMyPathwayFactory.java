/*
 * Builds the mapper that turns a LibraryEntity and an Integer into a MyPathwayEntity by passing
 * the current Account and Language to MyPathwaysModule.libraryEntityToMyPathway. Dagger calls
 * get(), which reads both providers and hands their values to the static helper. Nothing is cached
 * here, so each get() asks the module again.
 */
package com.telnezo.jp.di.myPathways;

import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.library.LibraryEntity;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPathwaysModule_LibraryEntityToMyPathwayFactory implements Factory<DoubleMapper<LibraryEntity, Integer, MyPathwayEntity>> {
  private final MyPathwaysModule module;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public MyPathwaysModule_LibraryEntityToMyPathwayFactory(MyPathwaysModule module,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public DoubleMapper<LibraryEntity, Integer, MyPathwayEntity> get() {
    // The account provider is read before the language provider, because Java evaluates arguments
    // from left to right.
    return libraryEntityToMyPathway(module, accountProvider.get(), languageProvider.get());
  }

  public static MyPathwaysModule_LibraryEntityToMyPathwayFactory create(MyPathwaysModule module,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    return new MyPathwaysModule_LibraryEntityToMyPathwayFactory(module, accountProvider, languageProvider);
  }

  /**
   * Lets a caller that already holds an Account and a Language reach the module method without
   * going through providers.
   */
  public static DoubleMapper<LibraryEntity, Integer, MyPathwayEntity> libraryEntityToMyPathway(
      MyPathwaysModule instance, Account account, Language language) {
    DoubleMapper<LibraryEntity, Integer, MyPathwayEntity> mapper = instance.libraryEntityToMyPathway(account, language);
    // If the module returns null, Dagger's check throws here, so a null mapper never reaches the
    // caller.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
