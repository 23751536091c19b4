/*
 * Supplies a Mapper from AssignmentDescriptionLinkEntity to Link by asking the stored
 * MappersModule for it on each get(). The mapper takes no other dependencies, so the factory holds
 * only the module, and both create() and get() route to the static provide method, which rejects a
 * null result.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity;
import com.telnezo.jp.assignments.domain.models.Link;
import com.telnezo.jp.core.data.mappers.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MappersModule_ProvideLinkFromEntityMapper$assignments_releaseFactory implements Factory<Mapper<AssignmentDescriptionLinkEntity, Link>> {
  private final MappersModule module;

  public MappersModule_ProvideLinkFromEntityMapper$assignments_releaseFactory(
      MappersModule module) {
    this.module = module;
  }

  @Override
  public Mapper<AssignmentDescriptionLinkEntity, Link> get() {
    return provideLinkFromEntityMapper$assignments_release(module);
  }

  public static MappersModule_ProvideLinkFromEntityMapper$assignments_releaseFactory create(
      MappersModule module) {
    return new MappersModule_ProvideLinkFromEntityMapper$assignments_releaseFactory(module);
  }

  public static Mapper<AssignmentDescriptionLinkEntity, Link> provideLinkFromEntityMapper$assignments_release(
      MappersModule instance) {
    // Called afresh on every get(); whether the same mapper object comes back depends on the
    // module method, not on this factory.
    Mapper<AssignmentDescriptionLinkEntity, Link> mapper = instance.provideLinkFromEntityMapper$obvefen101();
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
