/*
 * Supplies the mapper from LibraryEntity to LibraryItem by calling
 * LibraryRepositoryModule.provideLibraryEntityToModelMapper. That method takes no arguments, so
 * this factory holds only the module and needs no providers.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.data.database.dao.library.LibraryEntity;
import com.telnezo.jp.domain.models.library.LibraryItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryRepositoryModule_ProvideLibraryEntityToModelMapperFactory implements Factory<Mapper<LibraryEntity, LibraryItem>> {
    private final LibraryRepositoryModule module;

    public LibraryRepositoryModule_ProvideLibraryEntityToModelMapperFactory(
            LibraryRepositoryModule module) {
        this.module = module;
    }

    @Override
    public Mapper<LibraryEntity, LibraryItem> get() {
        // Each call asks the module again; whether one mapper is reused depends on the module
        // method or on the component.
        return provideLibraryEntityToModelMapper(module);
    }

    public static LibraryRepositoryModule_ProvideLibraryEntityToModelMapperFactory create(
            LibraryRepositoryModule module) {
        return new LibraryRepositoryModule_ProvideLibraryEntityToModelMapperFactory(module);
    }

    public static Mapper<LibraryEntity, LibraryItem> provideLibraryEntityToModelMapper(
            LibraryRepositoryModule instance) {
        // A null mapper from the module is turned into a NullPointerException by Dagger's check.
        return Preconditions.checkNotNullFromProvides(instance.provideLibraryEntityToModelMapper());
    }
}
