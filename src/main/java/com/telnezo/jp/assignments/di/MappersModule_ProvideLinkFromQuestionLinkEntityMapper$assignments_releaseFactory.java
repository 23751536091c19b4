/*
 * Supplies a Mapper from QuestionLinkEntity to Link, obtained from the stored MappersModule each
 * time get() runs. With no further dependencies the factory keeps only the module, and get() and
 * create() both lead to the static provide method, which throws if the module hands back null.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity;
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
public final class MappersModule_ProvideLinkFromQuestionLinkEntityMapper$assignments_releaseFactory implements Factory<Mapper<QuestionLinkEntity, Link>> {
  private final MappersModule module;

  public MappersModule_ProvideLinkFromQuestionLinkEntityMapper$assignments_releaseFactory(
      MappersModule module) {
    this.module = module;
  }

  @Override
  public Mapper<QuestionLinkEntity, Link> get() {
    return provideLinkFromQuestionLinkEntityMapper$assignments_release(module);
  }

  public static MappersModule_ProvideLinkFromQuestionLinkEntityMapper$assignments_releaseFactory create(
      MappersModule module) {
    return new MappersModule_ProvideLinkFromQuestionLinkEntityMapper$assignments_releaseFactory(module);
  }

  public static Mapper<QuestionLinkEntity, Link> provideLinkFromQuestionLinkEntityMapper$assignments_release(
      MappersModule instance) {
    // No caching happens here, so each get() triggers a new call to the module; any reuse of one
    // mapper instance is up to the module method.
    Mapper<QuestionLinkEntity, Link> mapper = instance.provideLinkFromQuestionLinkEntityMapper$obvefen101();
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
