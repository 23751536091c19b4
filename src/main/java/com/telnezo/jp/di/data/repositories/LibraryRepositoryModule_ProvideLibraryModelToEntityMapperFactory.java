/*
 * Supplies the mapper from LibraryItem to LibraryEntity by passing the Language and the Account to
 * LibraryRepositoryModule.provideLibraryModelToEntityMapper. The reverse mapper factory takes no
 * arguments, but this direction receives both values, so the module builds the mapper with them in
 * hand.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.library.LibraryEntity;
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
public final class LibraryRepositoryModule_ProvideLibraryModelToEntityMapperFactory implements Factory<Mapper<LibraryItem, LibraryEntity>> {
    private final LibraryRepositoryModule module;

    private final Provider<Language> languageProvider;

    private final Provider<Account> accountProvider;

    public LibraryRepositoryModule_ProvideLibraryModelToEntityMapperFactory(
            LibraryRepositoryModule module, Provider<Language> languageProvider,
            Provider<Account> accountProvider) {
        this.module = module;
        this.languageProvider = languageProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public Mapper<LibraryItem, LibraryEntity> get() {
        // Resolves the language before the account on every call and calls the module anew; the
        // result is not stored in the factory.
        return provideLibraryModelToEntityMapper(module, languageProvider.get(), accountProvider.get());
    }

    public static LibraryRepositoryModule_ProvideLibraryModelToEntityMapperFactory create(
            LibraryRepositoryModule module, Provider<Language> languageProvider,
            Provider<Account> accountProvider) {
        return new LibraryRepositoryModule_ProvideLibraryModelToEntityMapperFactory(module, languageProvider, accountProvider);
    }

    public static Mapper<LibraryItem, LibraryEntity> provideLibraryModelToEntityMapper(
            LibraryRepositoryModule instance, Language language, Account account) {
        // Dagger's check throws NullPointerException when the module returns null, so a null
        // mapper is never returned from here.
        return Preconditions.checkNotNullFromProvides(instance.provideLibraryModelToEntityMapper(language, account));
    }
}
