/*
 * Assembles MyPathwaysLocalSaver from the MyPathwaysDao, a MyPathway-to-MyPathwayEntity mapper,
 * the current Account and the Language via MyPathwaysModule.provideMyPathwaysLocalSaver. get()
 * reads the four providers and passes their values to the static helper, which calls the module
 * and rejects a null saver. The DAO and the mapper come from their own bindings, and the DAO
 * binding is served by the DAO factory in this package when the component wires it so.
 */
package com.telnezo.jp.di.myPathways;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysLocalSaver;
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
public final class MyPathwaysModule_ProvideMyPathwaysLocalSaverFactory implements Factory<MyPathwaysLocalSaver> {
  private final MyPathwaysModule module;

  private final Provider<MyPathwaysDao> myPathwaysDaoProvider;

  /**
   * Maps from MyPathway to MyPathwayEntity, which is the opposite direction to the entity mapper
   * the repository factory takes.
   */
  private final Provider<Mapper<MyPathway, MyPathwayEntity>> mapperProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public MyPathwaysModule_ProvideMyPathwaysLocalSaverFactory(MyPathwaysModule module,
      Provider<MyPathwaysDao> myPathwaysDaoProvider,
      Provider<Mapper<MyPathway, MyPathwayEntity>> mapperProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.myPathwaysDaoProvider = myPathwaysDaoProvider;
    this.mapperProvider = mapperProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public MyPathwaysLocalSaver get() {
    // Providers are read in the order DAO, mapper, account, language, and they are read again on
    // every get().
    return provideMyPathwaysLocalSaver(module, myPathwaysDaoProvider.get(), mapperProvider.get(), accountProvider.get(), languageProvider.get());
  }

  public static MyPathwaysModule_ProvideMyPathwaysLocalSaverFactory create(MyPathwaysModule module,
      Provider<MyPathwaysDao> myPathwaysDaoProvider,
      Provider<Mapper<MyPathway, MyPathwayEntity>> mapperProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new MyPathwaysModule_ProvideMyPathwaysLocalSaverFactory(module, myPathwaysDaoProvider, mapperProvider, accountProvider, languageProvider);
  }

  /**
   * The parameter order matches the module method, so the values are forwarded unchanged.
   */
  public static MyPathwaysLocalSaver provideMyPathwaysLocalSaver(MyPathwaysModule instance,
      MyPathwaysDao myPathwaysDao, Mapper<MyPathway, MyPathwayEntity> mapper, Account account,
      Language language) {
    MyPathwaysLocalSaver saver = instance.provideMyPathwaysLocalSaver(myPathwaysDao, mapper, account, language);
    // If the module returns null, Dagger's check throws here and the caller never receives a null
    // saver.
    Preconditions.checkNotNullFromProvides(saver);
    return saver;
  }
}
