/*
 * Supplies the mapper from AssignmentShortInfoEntity to AssignmentShortInfo. The module builds it
 * with no inputs, so the factory keeps only the module and calls provideFromEntitiesMapper on each
 * get() call. Its type matches the from-entity mapper that the assignments DAO factory requests.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntity;
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AssignmentsDataModule_ProvideFromEntitiesMapperFactory implements Factory<Mapper<AssignmentShortInfoEntity, AssignmentShortInfo>> {
  private final AssignmentsDataModule module;

  public AssignmentsDataModule_ProvideFromEntitiesMapperFactory(AssignmentsDataModule module) {
    this.module = module;
  }

  @Override
  public Mapper<AssignmentShortInfoEntity, AssignmentShortInfo> get() {
    return provideFromEntitiesMapper(module);
  }

  public static AssignmentsDataModule_ProvideFromEntitiesMapperFactory create(
      AssignmentsDataModule module) {
    return new AssignmentsDataModule_ProvideFromEntitiesMapperFactory(module);
  }

  public static Mapper<AssignmentShortInfoEntity, AssignmentShortInfo> provideFromEntitiesMapper(
      AssignmentsDataModule instance) {
    // A null mapper from the module throws a NullPointerException here and never reaches the
    // assignments DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideFromEntitiesMapper());
  }
}
