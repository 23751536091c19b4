/*
 * Supplies the LibraryItemFetcher by resolving eight dependencies and passing them to
 * LibraryRepositoryModule.provideLibraryItemFetcher. Those dependencies are the LibraryDao,
 * MyPathwaysDao and LevelsDao, the LibraryCompletionUpdater, two mappers that both produce
 * LibraryItem (one from LibraryEntity and one from MyPathwayEntity), and the Account and Language.
 * The fetcher is thus given a way to turn both LibraryEntity and MyPathwayEntity values into
 * LibraryItem. get resolves the dependencies in parameter order, and the static method makes the
 * module call and rejects null.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.level.LevelsDao;
import com.telnezo.jp.data.database.dao.library.LibraryDao;
import com.telnezo.jp.data.database.dao.library.LibraryEntity;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao;
import com.telnezo.jp.data.repository.library.LibraryCompletionUpdater;
import com.telnezo.jp.data.repository.library.LibraryItemFetcher;
import com.telnezo.jp.domain.models.library.LibraryItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryRepositoryModule_ProvideLibraryItemFetcherFactory implements Factory<LibraryItemFetcher> {
    private final LibraryRepositoryModule module;

    private final Provider<LibraryDao> libraryDAOProvider;

    private final Provider<MyPathwaysDao> myPathwaysDaoProvider;

    private final Provider<LevelsDao> levelsDaoProvider;

    private final Provider<LibraryCompletionUpdater> libraryCompletionUpdaterProvider;

    /**
     * This entity-to-item mapper is the same type the cache factory uses; the entity-to-model
     * mapper factory in this document produces it.
     */
    private final Provider<Mapper<LibraryEntity, LibraryItem>> libraryEntityToModelMapperProvider;

    /**
     * Only this factory in the document takes a MyPathwayEntity mapper, which gives the fetcher a
     * second source of LibraryItem values besides LibraryEntity.
     */
    private final Provider<Mapper<MyPathwayEntity, LibraryItem>> myPathwayEntityToLibraryItemMapperProvider;

    /**
     * Account and Language are also handed to the cache, completion-updater and model-to-entity
     * mapper factories; this factory passes on exactly what the providers return.
     */
    private final Provider<Account> accountProvider;

    private final Provider<Language> languageProvider;

    /**
     * Stores the nine references and resolves nothing.
     */
    public LibraryRepositoryModule_ProvideLibraryItemFetcherFactory(LibraryRepositoryModule module,
            Provider<LibraryDao> libraryDAOProvider, Provider<MyPathwaysDao> myPathwaysDaoProvider,
            Provider<LevelsDao> levelsDaoProvider,
            Provider<LibraryCompletionUpdater> libraryCompletionUpdaterProvider,
            Provider<Mapper<LibraryEntity, LibraryItem>> libraryEntityToModelMapperProvider,
            Provider<Mapper<MyPathwayEntity, LibraryItem>> myPathwayEntityToLibraryItemMapperProvider,
            Provider<Account> accountProvider, Provider<Language> languageProvider) {
        this.module = module;
        this.libraryDAOProvider = libraryDAOProvider;
        this.myPathwaysDaoProvider = myPathwaysDaoProvider;
        this.levelsDaoProvider = levelsDaoProvider;
        this.libraryCompletionUpdaterProvider = libraryCompletionUpdaterProvider;
        this.libraryEntityToModelMapperProvider = libraryEntityToModelMapperProvider;
        this.myPathwayEntityToLibraryItemMapperProvider = myPathwayEntityToLibraryItemMapperProvider;
        this.accountProvider = accountProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public LibraryItemFetcher get() {
        // Providers are called left to right, from the library DAO through to the language, once
        // per get call; a throw from any of them stops the later ones and skips the module call,
        // and the fetcher is not kept here.
        return provideLibraryItemFetcher(module, libraryDAOProvider.get(), myPathwaysDaoProvider.get(), levelsDaoProvider.get(), libraryCompletionUpdaterProvider.get(), libraryEntityToModelMapperProvider.get(), myPathwayEntityToLibraryItemMapperProvider.get(), accountProvider.get(), languageProvider.get());
    }

    public static LibraryRepositoryModule_ProvideLibraryItemFetcherFactory create(
            LibraryRepositoryModule module, Provider<LibraryDao> libraryDAOProvider,
            Provider<MyPathwaysDao> myPathwaysDaoProvider, Provider<LevelsDao> levelsDaoProvider,
            Provider<LibraryCompletionUpdater> libraryCompletionUpdaterProvider,
            Provider<Mapper<LibraryEntity, LibraryItem>> libraryEntityToModelMapperProvider,
            Provider<Mapper<MyPathwayEntity, LibraryItem>> myPathwayEntityToLibraryItemMapperProvider,
            Provider<Account> accountProvider, Provider<Language> languageProvider) {
        return new LibraryRepositoryModule_ProvideLibraryItemFetcherFactory(module, libraryDAOProvider, myPathwaysDaoProvider, levelsDaoProvider, libraryCompletionUpdaterProvider, libraryEntityToModelMapperProvider, myPathwayEntityToLibraryItemMapperProvider, accountProvider, languageProvider);
    }

    /**
     * Static path for callers that already hold the eight instances; the same Dagger null check
     * turns a null fetcher into NullPointerException.
     */
    public static LibraryItemFetcher provideLibraryItemFetcher(LibraryRepositoryModule instance,
            LibraryDao libraryDAO, MyPathwaysDao myPathwaysDao, LevelsDao levelsDao,
            LibraryCompletionUpdater libraryCompletionUpdater,
            Mapper<LibraryEntity, LibraryItem> libraryEntityToModelMapper,
            Mapper<MyPathwayEntity, LibraryItem> myPathwayEntityToLibraryItemMapper,
            Account account, Language language) {
        return Preconditions.checkNotNullFromProvides(instance.provideLibraryItemFetcher(libraryDAO, myPathwaysDao, levelsDao, libraryCompletionUpdater, libraryEntityToModelMapper, myPathwayEntityToLibraryItemMapper, account, language));
    }
}
