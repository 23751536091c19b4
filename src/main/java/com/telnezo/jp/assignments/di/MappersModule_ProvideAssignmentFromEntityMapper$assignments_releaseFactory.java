/*
 * Supplies a Mapper from the stored AssignmentWithQuestions entity to the domain Assignment, as a
 * Dagger Factory over MappersModule. It depends on two smaller mappers, one for QuestionWithLinks
 * to Question and one for AssignmentDescriptionLinkEntity to Link. get() resolves both and hands
 * them to provideAssignmentFromEntityMapper$obvefen101, so the assignment mapper is built from
 * those two rather than alone. A static helper makes the module call and rejects null.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions;
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks;
import com.telnezo.jp.assignments.domain.models.Assignment;
import com.telnezo.jp.assignments.domain.models.Link;
import com.telnezo.jp.assignments.domain.models.Question;
import com.telnezo.jp.core.data.mappers.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MappersModule_ProvideAssignmentFromEntityMapper$assignments_releaseFactory implements Factory<Mapper<AssignmentWithQuestions, Assignment>> {
  // MappersModule instance that combines the two inner mappers.
  private final MappersModule module;

  // Provider of the question mapper that goes into the assignment mapper.
  private final Provider<Mapper<QuestionWithLinks, Question>> questionFromEntityMapperProvider;

  // Provider of the description-link mapper that goes into the assignment mapper.
  private final Provider<Mapper<AssignmentDescriptionLinkEntity, Link>> linkFromEntityMapperProvider;

  // Saves the module and both mapper providers without calling them.
  public MappersModule_ProvideAssignmentFromEntityMapper$assignments_releaseFactory(
      MappersModule module,
      Provider<Mapper<QuestionWithLinks, Question>> questionFromEntityMapperProvider,
      Provider<Mapper<AssignmentDescriptionLinkEntity, Link>> linkFromEntityMapperProvider) {
    this.module = module;
    this.questionFromEntityMapperProvider = questionFromEntityMapperProvider;
    this.linkFromEntityMapperProvider = linkFromEntityMapperProvider;
  }

  @Override
  public Mapper<AssignmentWithQuestions, Assignment> get() {
    // The question mapper is resolved before the link mapper, and both are resolved again on each
    // call.
    return provideAssignmentFromEntityMapper$assignments_release(module, questionFromEntityMapperProvider.get(), linkFromEntityMapperProvider.get());
  }

  public static MappersModule_ProvideAssignmentFromEntityMapper$assignments_releaseFactory create(
      MappersModule module,
      Provider<Mapper<QuestionWithLinks, Question>> questionFromEntityMapperProvider,
      Provider<Mapper<AssignmentDescriptionLinkEntity, Link>> linkFromEntityMapperProvider) {
    return new MappersModule_ProvideAssignmentFromEntityMapper$assignments_releaseFactory(module, questionFromEntityMapperProvider, linkFromEntityMapperProvider);
  }

  // Builds the assignment mapper from two already-built inner mappers, with no providers involved.
  public static Mapper<AssignmentWithQuestions, Assignment> provideAssignmentFromEntityMapper$assignments_release(
      MappersModule instance, Mapper<QuestionWithLinks, Question> questionFromEntityMapper,
      Mapper<AssignmentDescriptionLinkEntity, Link> linkFromEntityMapper) {
    Mapper<AssignmentWithQuestions, Assignment> mapper = instance.provideAssignmentFromEntityMapper$obvefen101(questionFromEntityMapper, linkFromEntityMapper);
    // NullPointerException if the module returned null, so callers always get a usable Mapper or
    // an exception.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
