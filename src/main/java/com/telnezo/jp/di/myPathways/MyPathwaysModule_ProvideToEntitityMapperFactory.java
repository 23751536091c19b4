/*
 * Supplies the Mapper that turns a MyPathway into a MyPathwayEntity, built by
 * MyPathwaysModule.provideToEntitityMapper from the Account and Language that their providers
 * yield on each get() call.
 */
package com.telnezo.jp.di.myPathways;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity;
import com.telnezo.jp.domain.models.library.pathway.MyPathway;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPathwaysModule_ProvideToEntitityMapperFactory implements Factory<Mapper<MyPathway, MyPathwayEntity>> {
  private final MyPathwaysModule module;

  /**
   * Account and Language are held as providers rather than values, so they are read when a mapper
   * is requested, not when the factory is built.
   */
  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public MyPathwaysModule_ProvideToEntitityMapperFactory(MyPathwaysModule module,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Mapper<MyPathway, MyPathwayEntity> get() {
    // Each mapper is built from whatever the two providers return at that moment, and nothing is
    // kept between calls.
    return provideToEntitityMapper(module, accountProvider.get(), languageProvider.get());
  }

  public static MyPathwaysModule_ProvideToEntitityMapperFactory create(MyPathwaysModule module,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    return new MyPathwaysModule_ProvideToEntitityMapperFactory(module, accountProvider, languageProvider);
  }

  public static Mapper<MyPathway, MyPathwayEntity> provideToEntitityMapper(MyPathwaysModule instance,
      Account account, Language language) {
    // A null return from the module method becomes a NullPointerException here, rather than a null
    // mapper reaching its users.
    return Preconditions.checkNotNullFromProvides(instance.provideToEntitityMapper(account, language));
  }
}
