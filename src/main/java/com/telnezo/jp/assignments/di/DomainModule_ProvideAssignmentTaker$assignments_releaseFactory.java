/*
 * Assembles an AssignmentTaker as a Dagger Factory over DomainModule. It combines three parts: the
 * take-assignment RequestHandler (TakeAssignmentRequest to TakeAssignmentResponse.Data), the
 * assignments Database and a Logger. get() pulls all three from their providers and gives them to
 * the module's provideAssignmentTaker$obvefen101 through a static helper that rejects null.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest;
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse;
import com.telnezo.jp.assignments.domain.AssignmentTaker;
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
public final class DomainModule_ProvideAssignmentTaker$assignments_releaseFactory implements Factory<AssignmentTaker> {
  // DomainModule instance that builds the taker.
  private final DomainModule module;

  // Provider of the same handler type that
  // DataModule_ProvideTakeAssignmentRequestHandler$assignments_releaseFactory yields.
  private final Provider<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> takeAssignmentRequestHandlerProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<Logger> loggerProvider;

  // Only saves the module and providers; resolution is deferred to get().
  public DomainModule_ProvideAssignmentTaker$assignments_releaseFactory(DomainModule module,
      Provider<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> takeAssignmentRequestHandlerProvider,
      Provider<Database> databaseProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.takeAssignmentRequestHandlerProvider = takeAssignmentRequestHandlerProvider;
    this.databaseProvider = databaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AssignmentTaker get() {
    // Resolves the request handler before the database and the logger, and does so anew on each
    // call.
    return provideAssignmentTaker$assignments_release(module, takeAssignmentRequestHandlerProvider.get(), databaseProvider.get(), loggerProvider.get());
  }

  public static DomainModule_ProvideAssignmentTaker$assignments_releaseFactory create(
      DomainModule module,
      Provider<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> takeAssignmentRequestHandlerProvider,
      Provider<Database> databaseProvider, Provider<Logger> loggerProvider) {
    return new DomainModule_ProvideAssignmentTaker$assignments_releaseFactory(module, takeAssignmentRequestHandlerProvider, databaseProvider, loggerProvider);
  }

  // Accepts already-resolved dependencies, so a taker can be built without any Provider.
  public static AssignmentTaker provideAssignmentTaker$assignments_release(DomainModule instance,
      RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data> takeAssignmentRequestHandler,
      Database database, Logger logger) {
    AssignmentTaker taker = instance.provideAssignmentTaker$obvefen101(takeAssignmentRequestHandler, database, logger);
    // NullPointerException if the module yielded null instead of a taker.
    Preconditions.checkNotNullFromProvides(taker);
    return taker;
  }
}
