/*
 * Supplies the mapper from MyPathwayEntity to MyPathway by calling
 * RepositoryModule.provideEntityToMyPathwayMapper, with no other dependencies. Each get delegates
 * to the static method, which calls the module and rejects a null mapper.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity;
import com.telnezo.jp.domain.models.library.pathway.MyPathway;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideEntityToMyPathwayMapperFactory implements Factory<Mapper<MyPathwayEntity, MyPathway>> {
  /**
   * The only state held; the mapper is obtained from this module on every get.
   */
  private final RepositoryModule module;

  public RepositoryModule_ProvideEntityToMyPathwayMapperFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Mapper<MyPathwayEntity, MyPathway> get() {
    // Nothing is stored here, so whether repeated calls share one mapper depends on the module
    // method.
    return provideEntityToMyPathwayMapper(module);
  }

  public static RepositoryModule_ProvideEntityToMyPathwayMapperFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideEntityToMyPathwayMapperFactory(module);
  }

  public static Mapper<MyPathwayEntity, MyPathway> provideEntityToMyPathwayMapper(
      RepositoryModule instance) {
    Mapper<MyPathwayEntity, MyPathway> mapper = instance.provideEntityToMyPathwayMapper();
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
