/*
 * Supplies MyPathwaysSyncer instances to Dagger. It takes a mapper from MyPathwayEntity to
 * MyPathway, a local saver, the pathways DAO, an AddedNotSynced, a logger, the account and the
 * language from their providers and hands them to MyPathwaysModule.provideSyncer. The constructor
 * only stores the module and the providers, and nothing is resolved until get() runs. The static
 * provideSyncer method holds the null check, so a caller that already has the dependencies can
 * skip the providers and still get the same check.
 */
package com.telnezo.jp.di.myPathways;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao;
import com.telnezo.jp.domain.data.repository.myPathways.AddedNotSynced;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysLocalSaver;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysSyncer;
import com.telnezo.jp.domain.models.library.pathway.MyPathway;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier annotations carry no values, and the class keeps no result of its own,
 * so every get() call reaches the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPathwaysModule_ProvideSyncerFactory implements Factory<MyPathwaysSyncer> {
  /**
   * Receives every provideSyncer call; it is fixed at construction and never swapped.
   */
  private final MyPathwaysModule module;

  private final Provider<Mapper<MyPathwayEntity, MyPathway>> fromEntityMapperProvider;

  private final Provider<MyPathwaysLocalSaver> saverProvider;

  private final Provider<MyPathwaysDao> myPathwaysDaoProvider;

  private final Provider<AddedNotSynced> addedNotSyncedProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public MyPathwaysModule_ProvideSyncerFactory(MyPathwaysModule module,
      Provider<Mapper<MyPathwayEntity, MyPathway>> fromEntityMapperProvider,
      Provider<MyPathwaysLocalSaver> saverProvider, Provider<MyPathwaysDao> myPathwaysDaoProvider,
      Provider<AddedNotSynced> addedNotSyncedProvider, Provider<Logger> loggerProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    this.module = module;
    this.fromEntityMapperProvider = fromEntityMapperProvider;
    this.saverProvider = saverProvider;
    this.myPathwaysDaoProvider = myPathwaysDaoProvider;
    this.addedNotSyncedProvider = addedNotSyncedProvider;
    this.loggerProvider = loggerProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public MyPathwaysSyncer get() {
    // Each call invokes get() on all seven providers, left to right in the order of the module
    // method's parameters. A provider that throws stops the build before the module method is
    // reached, and later providers are not called.
    return provideSyncer(module, fromEntityMapperProvider.get(), saverProvider.get(), myPathwaysDaoProvider.get(), addedNotSyncedProvider.get(), loggerProvider.get(), accountProvider.get(), languageProvider.get());
  }

  public static MyPathwaysModule_ProvideSyncerFactory create(MyPathwaysModule module,
      Provider<Mapper<MyPathwayEntity, MyPathway>> fromEntityMapperProvider,
      Provider<MyPathwaysLocalSaver> saverProvider, Provider<MyPathwaysDao> myPathwaysDaoProvider,
      Provider<AddedNotSynced> addedNotSyncedProvider, Provider<Logger> loggerProvider,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    // Static entry point equivalent to the constructor, taking the same module and providers in
    // the same order.
    return new MyPathwaysModule_ProvideSyncerFactory(module, fromEntityMapperProvider, saverProvider, myPathwaysDaoProvider, addedNotSyncedProvider, loggerProvider, accountProvider, languageProvider);
  }

  public static MyPathwaysSyncer provideSyncer(MyPathwaysModule instance,
      Mapper<MyPathwayEntity, MyPathway> fromEntityMapper, MyPathwaysLocalSaver saver,
      MyPathwaysDao myPathwaysDao, AddedNotSynced addedNotSynced, Logger logger, Account account,
      Language language) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null syncer from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncer(fromEntityMapper, saver, myPathwaysDao, addedNotSynced, logger, account, language));
  }
}
