/*
 * Supplies the Cache that stores library lists keyed by GetLibraryRequest. It passes the
 * LibraryDao, Account, Language, both LibraryEntity/LibraryItem mappers, the
 * LibraryCompletionUpdater and a Logger to LibraryRepositoryModule.provideLibraryCache. Both
 * mapping directions are handed over, entity to item and item to entity. get resolves the seven
 * providers in parameter order, and the static method makes the module call and rejects null.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.library.LibraryDao;
import com.telnezo.jp.data.database.dao.library.LibraryEntity;
import com.telnezo.jp.data.repository.library.GetLibraryRequest;
import com.telnezo.jp.data.repository.library.LibraryCompletionUpdater;
import com.telnezo.jp.domain.models.library.LibraryItem;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryRepositoryModule_ProvideLibraryCacheFactory implements Factory<Cache<GetLibraryRequest, List<LibraryItem>>> {
    private final LibraryRepositoryModule module;

    private final Provider<LibraryDao> daoProvider;

    private final Provider<Account> accountProvider;

    private final Provider<Language> languageProvider;

    /**
     * Entity-to-item mapper; the entity-to-model mapper factory in this document produces this
     * type from the module with no dependencies.
     */
    private final Provider<Mapper<LibraryEntity, LibraryItem>> fromEntityMapperProvider;

    /**
     * Item-to-entity mapper; this is the type the model-to-entity mapper factory builds from
     * Language and Account.
     */
    private final Provider<Mapper<LibraryItem, LibraryEntity>> toEntityMapperProvider;

    private final Provider<LibraryCompletionUpdater> completionUpdaterProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * Stores the providers only; no DAO, mapper or logger is obtained until get runs.
     */
    public LibraryRepositoryModule_ProvideLibraryCacheFactory(LibraryRepositoryModule module,
            Provider<LibraryDao> daoProvider, Provider<Account> accountProvider,
            Provider<Language> languageProvider,
            Provider<Mapper<LibraryEntity, LibraryItem>> fromEntityMapperProvider,
            Provider<Mapper<LibraryItem, LibraryEntity>> toEntityMapperProvider,
            Provider<LibraryCompletionUpdater> completionUpdaterProvider,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.accountProvider = accountProvider;
        this.languageProvider = languageProvider;
        this.fromEntityMapperProvider = fromEntityMapperProvider;
        this.toEntityMapperProvider = toEntityMapperProvider;
        this.completionUpdaterProvider = completionUpdaterProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Cache<GetLibraryRequest, List<LibraryItem>> get() {
        // Every call obtains each dependency again in argument order, from the DAO to the logger,
        // and returns whatever the module builds; no Cache is held here, so two calls can yield
        // two distinct caches unless scoping is added elsewhere.
        return provideLibraryCache(module, daoProvider.get(), accountProvider.get(), languageProvider.get(), fromEntityMapperProvider.get(), toEntityMapperProvider.get(), completionUpdaterProvider.get(), loggerProvider.get());
    }

    public static LibraryRepositoryModule_ProvideLibraryCacheFactory create(LibraryRepositoryModule module,
            Provider<LibraryDao> daoProvider, Provider<Account> accountProvider,
            Provider<Language> languageProvider,
            Provider<Mapper<LibraryEntity, LibraryItem>> fromEntityMapperProvider,
            Provider<Mapper<LibraryItem, LibraryEntity>> toEntityMapperProvider,
            Provider<LibraryCompletionUpdater> completionUpdaterProvider,
            Provider<Logger> loggerProvider) {
        return new LibraryRepositoryModule_ProvideLibraryCacheFactory(module, daoProvider, accountProvider, languageProvider, fromEntityMapperProvider, toEntityMapperProvider, completionUpdaterProvider, loggerProvider);
    }

    public static Cache<GetLibraryRequest, List<LibraryItem>> provideLibraryCache(
            LibraryRepositoryModule instance, LibraryDao dao, Account account, Language language,
            Mapper<LibraryEntity, LibraryItem> fromEntityMapper,
            Mapper<LibraryItem, LibraryEntity> toEntityMapper,
            LibraryCompletionUpdater completionUpdater, Logger logger) {
        // A null from provideLibraryCache makes Dagger's check throw NullPointerException rather
        // than return null to whoever requested the Cache.
        return Preconditions.checkNotNullFromProvides(instance.provideLibraryCache(dao, account, language, fromEntityMapper, toEntityMapper, completionUpdater, logger));
    }
}
