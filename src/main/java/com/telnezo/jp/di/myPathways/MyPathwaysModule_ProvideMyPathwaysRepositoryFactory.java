/*
 * Wires MyPathwaysRepository by passing thirteen dependencies to
 * MyPathwaysModule.provideMyPathwaysRepository. These are the pathways API, the pathways, library
 * and completed-lessons DAOs, a LibraryItemFetcher, three mappers, the connection service, the
 * Account and Language, AddedNotSynced and MyPathwaysLocalSaver. Several of them are bindings
 * built by the other factories in this package: the API, the pathways DAO, the library-to-pathway
 * mapper, AddedNotSynced and the local saver. get() reads every provider and forwards the values
 * to the static helper, which calls the module and rejects a null repository. No repository is
 * cached here, so get() asks the module again on each call. Whether one instance is shared depends
 * on the binding's scope.
 */
package com.telnezo.jp.di.myPathways;

import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;
import com.telnezo.jp.data.database.dao.library.LibraryDao;
import com.telnezo.jp.data.database.dao.library.LibraryEntity;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao;
import com.telnezo.jp.data.repository.library.LibraryItemFetcher;
import com.telnezo.jp.domain.data.network.MyPathwaysAPI;
import com.telnezo.jp.domain.data.repository.myPathways.AddedNotSynced;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysLocalSaver;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository;
import com.telnezo.jp.domain.models.library.LibraryItem;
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
public final class MyPathwaysModule_ProvideMyPathwaysRepositoryFactory implements Factory<MyPathwaysRepository> {
  private final MyPathwaysModule module;

  private final Provider<MyPathwaysAPI> myPathwaysAPIProvider;

  private final Provider<MyPathwaysDao> myPathwaysDaoProvider;

  private final Provider<LibraryDao> libraryDaoProvider;

  private final Provider<LibraryItemFetcher> libraryItemFetcherProvider;

  /**
   * Supplies the DoubleMapper built by MyPathwaysModule_LibraryEntityToMyPathwayFactory when the
   * component binds it that way.
   */
  private final Provider<DoubleMapper<LibraryEntity, Integer, MyPathwayEntity>> libraryEntityToMyPathwayProvider;

  /**
   * Maps MyPathwayEntity to MyPathway, the reverse of the mapper the local saver receives.
   */
  private final Provider<Mapper<MyPathwayEntity, MyPathway>> entityToMapperEntityProvider;

  /**
   * Maps LibraryItem to LibraryEntity, feeding the same entity type that the library-to-pathway
   * mapper reads.
   */
  private final Provider<Mapper<LibraryItem, LibraryEntity>> libraryItemToEntityMapperProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<CompletedLessonsDao> completedLessonsDaoProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  /**
   * Supplies the AddedNotSynced binding built from SharedPreferences, Account and Language.
   */
  private final Provider<AddedNotSynced> addedNotSyncedProvider;

  /**
   * Supplies the MyPathwaysLocalSaver binding, which also receives the pathways DAO, Account and
   * Language.
   */
  private final Provider<MyPathwaysLocalSaver> saverProvider;

  /**
   * Parameter order is part of the contract with create() and the component. Swapping two
   * providers of the same type, such as the two DAOs, would not be caught at compile time.
   */
  public MyPathwaysModule_ProvideMyPathwaysRepositoryFactory(MyPathwaysModule module,
      Provider<MyPathwaysAPI> myPathwaysAPIProvider,
      Provider<MyPathwaysDao> myPathwaysDaoProvider, Provider<LibraryDao> libraryDaoProvider,
      Provider<LibraryItemFetcher> libraryItemFetcherProvider,
      Provider<DoubleMapper<LibraryEntity, Integer, MyPathwayEntity>> libraryEntityToMyPathwayProvider,
      Provider<Mapper<MyPathwayEntity, MyPathway>> entityToMapperEntityProvider,
      Provider<Mapper<LibraryItem, LibraryEntity>> libraryItemToEntityMapperProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<CompletedLessonsDao> completedLessonsDaoProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider, Provider<AddedNotSynced> addedNotSyncedProvider,
      Provider<MyPathwaysLocalSaver> saverProvider) {
    this.module = module;
    this.myPathwaysAPIProvider = myPathwaysAPIProvider;
    this.myPathwaysDaoProvider = myPathwaysDaoProvider;
    this.libraryDaoProvider = libraryDaoProvider;
    this.libraryItemFetcherProvider = libraryItemFetcherProvider;
    this.libraryEntityToMyPathwayProvider = libraryEntityToMyPathwayProvider;
    this.entityToMapperEntityProvider = entityToMapperEntityProvider;
    this.libraryItemToEntityMapperProvider = libraryItemToEntityMapperProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.completedLessonsDaoProvider = completedLessonsDaoProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.addedNotSyncedProvider = addedNotSyncedProvider;
    this.saverProvider = saverProvider;
  }

  @Override
  public MyPathwaysRepository get() {
    // Every provider is read here, from left to right in field order, so any error raised by a
    // dependency appears before the module method runs.
    return provideMyPathwaysRepository(module, myPathwaysAPIProvider.get(), myPathwaysDaoProvider.get(), libraryDaoProvider.get(), libraryItemFetcherProvider.get(), libraryEntityToMyPathwayProvider.get(), entityToMapperEntityProvider.get(), libraryItemToEntityMapperProvider.get(), internetConnectionServiceProvider.get(), completedLessonsDaoProvider.get(), accountProvider.get(), languageProvider.get(), addedNotSyncedProvider.get(), saverProvider.get());
  }

  public static MyPathwaysModule_ProvideMyPathwaysRepositoryFactory create(MyPathwaysModule module,
      Provider<MyPathwaysAPI> myPathwaysAPIProvider,
      Provider<MyPathwaysDao> myPathwaysDaoProvider, Provider<LibraryDao> libraryDaoProvider,
      Provider<LibraryItemFetcher> libraryItemFetcherProvider,
      Provider<DoubleMapper<LibraryEntity, Integer, MyPathwayEntity>> libraryEntityToMyPathwayProvider,
      Provider<Mapper<MyPathwayEntity, MyPathway>> entityToMapperEntityProvider,
      Provider<Mapper<LibraryItem, LibraryEntity>> libraryItemToEntityMapperProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<CompletedLessonsDao> completedLessonsDaoProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider, Provider<AddedNotSynced> addedNotSyncedProvider,
      Provider<MyPathwaysLocalSaver> saverProvider) {
    // The arguments are forwarded in the constructor's exact order, so adding a dependency means
    // changing both signatures together.
    return new MyPathwaysModule_ProvideMyPathwaysRepositoryFactory(module, myPathwaysAPIProvider, myPathwaysDaoProvider, libraryDaoProvider, libraryItemFetcherProvider, libraryEntityToMyPathwayProvider, entityToMapperEntityProvider, libraryItemToEntityMapperProvider, internetConnectionServiceProvider, completedLessonsDaoProvider, accountProvider, languageProvider, addedNotSyncedProvider, saverProvider);
  }

  /**
   * Lets a caller that already has all the values build the repository through the module without
   * providers.
   */
  public static MyPathwaysRepository provideMyPathwaysRepository(MyPathwaysModule instance,
      MyPathwaysAPI myPathwaysAPI, MyPathwaysDao myPathwaysDao, LibraryDao libraryDao,
      LibraryItemFetcher libraryItemFetcher,
      DoubleMapper<LibraryEntity, Integer, MyPathwayEntity> libraryEntityToMyPathway,
      Mapper<MyPathwayEntity, MyPathway> entityToMapperEntity,
      Mapper<LibraryItem, LibraryEntity> libraryItemToEntityMapper,
      InternetConnectionService internetConnectionService,
      CompletedLessonsDao completedLessonsDao, Account account, Language language,
      AddedNotSynced addedNotSynced, MyPathwaysLocalSaver saver) {
    // The module receives the same thirteen values in the same order as this helper's parameters
    // after the module instance.
    MyPathwaysRepository repository = instance.provideMyPathwaysRepository(myPathwaysAPI, myPathwaysDao, libraryDao, libraryItemFetcher, libraryEntityToMyPathway, entityToMapperEntity, libraryItemToEntityMapper, internetConnectionService, completedLessonsDao, account, language, addedNotSynced, saver);
    // A null repository from the module makes Dagger's check throw here.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
