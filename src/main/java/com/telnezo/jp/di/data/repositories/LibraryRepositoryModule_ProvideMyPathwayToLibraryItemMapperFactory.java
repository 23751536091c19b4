/*
 * Supplies a mapper from MyPathway to LibraryItem that LibraryRepositoryModule builds without any
 * injected inputs, so the module is the only state held.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.domain.models.library.LibraryItem;
import com.telnezo.jp.domain.models.library.pathway.MyPathway;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryRepositoryModule_ProvideMyPathwayToLibraryItemMapperFactory implements Factory<Mapper<MyPathway, LibraryItem>> {
  private final LibraryRepositoryModule module;

  public LibraryRepositoryModule_ProvideMyPathwayToLibraryItemMapperFactory(
      LibraryRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Mapper<MyPathway, LibraryItem> get() {
    // Each call asks the module again; nothing is cached in this factory.
    return provideMyPathwayToLibraryItemMapper(module);
  }

  public static LibraryRepositoryModule_ProvideMyPathwayToLibraryItemMapperFactory create(
      LibraryRepositoryModule module) {
    return new LibraryRepositoryModule_ProvideMyPathwayToLibraryItemMapperFactory(module);
  }

  public static Mapper<MyPathway, LibraryItem> provideMyPathwayToLibraryItemMapper(
      LibraryRepositoryModule instance) {
    Mapper<MyPathway, LibraryItem> mapper = instance.provideMyPathwayToLibraryItemMapper();
    // Fails with NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
