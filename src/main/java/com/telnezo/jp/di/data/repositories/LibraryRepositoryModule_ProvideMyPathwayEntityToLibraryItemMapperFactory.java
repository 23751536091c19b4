/*
 * Produces a mapper from MyPathwayEntity to LibraryItem by handing LibraryRepositoryModule an
 * entity-to-MyPathway mapper and a MyPathway-to-LibraryItem mapper. get() resolves both providers
 * and passes them to the static provideMyPathwayEntityToLibraryItemMapper, which asks the module
 * and fails on a null result. The second input has the same type that
 * LibraryRepositoryModule_ProvideMyPathwayToLibraryItemMapperFactory returns.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity;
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
public final class LibraryRepositoryModule_ProvideMyPathwayEntityToLibraryItemMapperFactory implements Factory<Mapper<MyPathwayEntity, LibraryItem>> {
  private final LibraryRepositoryModule module;

  /**
   * Supplies the entity-side mapper; it is read only inside get(), never at construction.
   */
  private final Provider<Mapper<MyPathwayEntity, MyPathway>> entityToMyPathwayMapperProvider;

  private final Provider<Mapper<MyPathway, LibraryItem>> myPathwayToLibraryItemMapperProvider;

  public LibraryRepositoryModule_ProvideMyPathwayEntityToLibraryItemMapperFactory(
      LibraryRepositoryModule module,
      Provider<Mapper<MyPathwayEntity, MyPathway>> entityToMyPathwayMapperProvider,
      Provider<Mapper<MyPathway, LibraryItem>> myPathwayToLibraryItemMapperProvider) {
    this.module = module;
    this.entityToMyPathwayMapperProvider = entityToMyPathwayMapperProvider;
    this.myPathwayToLibraryItemMapperProvider = myPathwayToLibraryItemMapperProvider;
  }

  @Override
  public Mapper<MyPathwayEntity, LibraryItem> get() {
    // The entity mapper provider is called before the MyPathway mapper provider. Each get() calls
    // the module again and keeps no result here.
    return provideMyPathwayEntityToLibraryItemMapper(module, entityToMyPathwayMapperProvider.get(), myPathwayToLibraryItemMapperProvider.get());
  }

  public static LibraryRepositoryModule_ProvideMyPathwayEntityToLibraryItemMapperFactory create(
      LibraryRepositoryModule module,
      Provider<Mapper<MyPathwayEntity, MyPathway>> entityToMyPathwayMapperProvider,
      Provider<Mapper<MyPathway, LibraryItem>> myPathwayToLibraryItemMapperProvider) {
    return new LibraryRepositoryModule_ProvideMyPathwayEntityToLibraryItemMapperFactory(module, entityToMyPathwayMapperProvider, myPathwayToLibraryItemMapperProvider);
  }

  /**
   * Can be called directly with ready mappers, bypassing providers; how the two are combined is
   * left to the module.
   */
  public static Mapper<MyPathwayEntity, LibraryItem> provideMyPathwayEntityToLibraryItemMapper(
      LibraryRepositoryModule instance,
      Mapper<MyPathwayEntity, MyPathway> entityToMyPathwayMapper,
      Mapper<MyPathway, LibraryItem> myPathwayToLibraryItemMapper) {
    Mapper<MyPathwayEntity, LibraryItem> mapper = instance.provideMyPathwayEntityToLibraryItemMapper(entityToMyPathwayMapper, myPathwayToLibraryItemMapper);
    // Throws NullPointerException when the module returns null instead of a mapper.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
