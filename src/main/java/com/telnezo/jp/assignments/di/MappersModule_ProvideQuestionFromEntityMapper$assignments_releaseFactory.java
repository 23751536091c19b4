/*
 * Supplies a Mapper from QuestionWithLinks to Question, which the MappersModule builds from a
 * Mapper of QuestionLinkEntity to Link. get() resolves that link mapper first and passes it to the
 * static provide method, which asks the module for the question mapper and rejects a null result.
 * The factory holds only the module and the one provider.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks;
import com.telnezo.jp.assignments.domain.models.Link;
import com.telnezo.jp.assignments.domain.models.Question;
import com.telnezo.jp.core.data.mappers.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MappersModule_ProvideQuestionFromEntityMapper$assignments_releaseFactory implements Factory<Mapper<QuestionWithLinks, Question>> {
  private final MappersModule module;

  /**
   * Same type as the mapper supplied by the factory for QuestionLinkEntity to Link, so that mapper
   * can be wired in here.
   */
  private final Provider<Mapper<QuestionLinkEntity, Link>> linksMapperProvider;

  public MappersModule_ProvideQuestionFromEntityMapper$assignments_releaseFactory(
      MappersModule module,
      Provider<Mapper<QuestionLinkEntity, Link>> linksMapperProvider) {
    this.module = module;
    this.linksMapperProvider = linksMapperProvider;
  }

  @Override
  public Mapper<QuestionWithLinks, Question> get() {
    // The link mapper is resolved before the module is called, so a failure in its provider stops
    // get() before any question mapper is built.
    return provideQuestionFromEntityMapper$assignments_release(module, linksMapperProvider.get());
  }

  public static MappersModule_ProvideQuestionFromEntityMapper$assignments_releaseFactory create(
      MappersModule module,
      Provider<Mapper<QuestionLinkEntity, Link>> linksMapperProvider) {
    return new MappersModule_ProvideQuestionFromEntityMapper$assignments_releaseFactory(module, linksMapperProvider);
  }

  public static Mapper<QuestionWithLinks, Question> provideQuestionFromEntityMapper$assignments_release(
      MappersModule instance, Mapper<QuestionLinkEntity, Link> linksMapper) {
    // The module is given the link mapper; the check below turns a null result into a
    // NullPointerException.
    Mapper<QuestionWithLinks, Question> mapper = instance.provideQuestionFromEntityMapper$obvefen101(linksMapper);
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
