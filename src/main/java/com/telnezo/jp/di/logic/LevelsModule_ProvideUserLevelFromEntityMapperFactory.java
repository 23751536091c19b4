/*
 * Supplies the mapper that combines a user level entity and a recommended pathway entity into one
 * user level, as built by the levels module.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.data.database.dao.level.RecommendedPathwayEntity;
import com.telnezo.jp.data.database.dao.level.UserLevelEntity;
import com.telnezo.jp.domain.services.level.UserLevel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 *  A {@link Factory} for creating a {@link DoubleMapper} from {@link UserLevelEntity} and {@link RecommendedPathwayEntity} objects to {@link UserLevel}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LevelsModule_ProvideUserLevelFromEntityMapperFactory implements Factory<DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel>> {
  /**
   * The only dependency; the mapper is built from the module alone, with no providers.
   */
  private final LevelsModule module;

  public LevelsModule_ProvideUserLevelFromEntityMapperFactory(LevelsModule module) {
    this.module = module;
  }

  @Override
  public DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel> get() {
    // Calls the module again on every call, so each call can return a different mapper object.
    return provideUserLevelFromEntityMapper(module);
  }

  public static LevelsModule_ProvideUserLevelFromEntityMapperFactory create(LevelsModule module) {
    return new LevelsModule_ProvideUserLevelFromEntityMapperFactory(module);
  }

  public static DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel> provideUserLevelFromEntityMapper(
      LevelsModule instance) {
    // Throws a NullPointerException if the module's mapper method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserLevelFromEntityMapper());
  }
}
