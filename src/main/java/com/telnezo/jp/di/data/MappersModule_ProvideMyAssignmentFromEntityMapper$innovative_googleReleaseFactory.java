/*
 * Supplies the Mapper from MyAssignmentEntity to MyAssignment by calling
 * MappersModule.provideMyAssignmentFromEntityMapper$innovative_googleRelease. The module method
 * takes nothing, so the factory stores only the module. get() delegates to the static method,
 * which throws a NullPointerException if the module returns null.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentEntity;
import com.telnezo.jp.domain.models.my_assignment.MyAssignment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the MyAssignment-to-entity factory below, this direction needs no Account or Language, so
 * the factory holds no providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MappersModule_ProvideMyAssignmentFromEntityMapper$innovative_googleReleaseFactory implements Factory<Mapper<MyAssignmentEntity, MyAssignment>> {
  private final MappersModule module;

  public MappersModule_ProvideMyAssignmentFromEntityMapper$innovative_googleReleaseFactory(
      MappersModule module) {
    this.module = module;
  }

  @Override
  public Mapper<MyAssignmentEntity, MyAssignment> get() {
    // Each call returns whatever the module returns at that moment; nothing is cached.
    return provideMyAssignmentFromEntityMapper$innovative_googleRelease(module);
  }

  public static MappersModule_ProvideMyAssignmentFromEntityMapper$innovative_googleReleaseFactory create(
      MappersModule module) {
    return new MappersModule_ProvideMyAssignmentFromEntityMapper$innovative_googleReleaseFactory(module);
  }

  public static Mapper<MyAssignmentEntity, MyAssignment> provideMyAssignmentFromEntityMapper$innovative_googleRelease(
      MappersModule instance) {
    return Preconditions.checkNotNull(instance.provideMyAssignmentFromEntityMapper$innovative_googleRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
