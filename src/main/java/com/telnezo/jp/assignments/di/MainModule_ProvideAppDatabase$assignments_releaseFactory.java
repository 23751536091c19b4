/*
 * Produces a StarterFactory from MainModule through a Dagger Factory whose provide method is named
 * provideAppDatabase. Five dependencies are gathered: a RequestHandler and a Cache, both keyed by
 * GetAssignmentRequest and yielding Assignment, an AssignmentTaker, the Database and a Logger.
 * get() resolves all five providers and passes them to provideAppDatabase$obvefen101 through a
 * static helper that rejects a null result. The AssignmentTaker input is the type built by
 * DomainModule_ProvideAssignmentTaker$assignments_releaseFactory, so this factory sits above the
 * data and domain factories in the chain.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.StarterFactory;
import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest;
import com.telnezo.jp.assignments.domain.AssignmentTaker;
import com.telnezo.jp.assignments.domain.models.Assignment;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.utils.Logger;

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
public final class MainModule_ProvideAppDatabase$assignments_releaseFactory implements Factory<StarterFactory> {
  // MainModule instance whose provideAppDatabase$obvefen101 builds the StarterFactory.
  private final MainModule module;

  // Provides the handler that fetches an Assignment for a GetAssignmentRequest.
  private final Provider<RequestHandler<GetAssignmentRequest, Assignment>> getAssignmentRequestProvider;

  // Cache with the same key and value types as the handler above, so entries it holds are keyed by
  // GetAssignmentRequest and hold Assignment.
  private final Provider<Cache<GetAssignmentRequest, Assignment>> assignmentCacheProvider;

  private final Provider<AssignmentTaker> assignmentTakerProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<Logger> loggerProvider;

  // Keeps all five providers unresolved until get().
  public MainModule_ProvideAppDatabase$assignments_releaseFactory(MainModule module,
      Provider<RequestHandler<GetAssignmentRequest, Assignment>> getAssignmentRequestProvider,
      Provider<Cache<GetAssignmentRequest, Assignment>> assignmentCacheProvider,
      Provider<AssignmentTaker> assignmentTakerProvider, Provider<Database> databaseProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getAssignmentRequestProvider = getAssignmentRequestProvider;
    this.assignmentCacheProvider = assignmentCacheProvider;
    this.assignmentTakerProvider = assignmentTakerProvider;
    this.databaseProvider = databaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StarterFactory get() {
    // Resolves the handler, cache, taker, database and logger in that order on each call. Because
    // the taker is resolved here, every get() also reaches that taker's own handler, database and
    // logger providers.
    return provideAppDatabase$assignments_release(module, getAssignmentRequestProvider.get(), assignmentCacheProvider.get(), assignmentTakerProvider.get(), databaseProvider.get(), loggerProvider.get());
  }

  public static MainModule_ProvideAppDatabase$assignments_releaseFactory create(MainModule module,
      Provider<RequestHandler<GetAssignmentRequest, Assignment>> getAssignmentRequestProvider,
      Provider<Cache<GetAssignmentRequest, Assignment>> assignmentCacheProvider,
      Provider<AssignmentTaker> assignmentTakerProvider, Provider<Database> databaseProvider,
      Provider<Logger> loggerProvider) {
    return new MainModule_ProvideAppDatabase$assignments_releaseFactory(module, getAssignmentRequestProvider, assignmentCacheProvider, assignmentTakerProvider, databaseProvider, loggerProvider);
  }

  // Static builder for callers that already hold all five dependencies.
  public static StarterFactory provideAppDatabase$assignments_release(MainModule instance,
      RequestHandler<GetAssignmentRequest, Assignment> getAssignmentRequest,
      Cache<GetAssignmentRequest, Assignment> assignmentCache, AssignmentTaker assignmentTaker,
      Database database, Logger logger) {
    StarterFactory factory = instance.provideAppDatabase$obvefen101(getAssignmentRequest, assignmentCache, assignmentTaker, database, logger);
    // Throws NullPointerException if MainModule returned no factory.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
