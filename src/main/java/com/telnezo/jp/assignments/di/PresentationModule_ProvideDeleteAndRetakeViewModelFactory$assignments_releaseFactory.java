/*
 * Supplies a DeleteAndRetakeViewModelFactory that the PresentationModule builds from four inputs:
 * a RequestHandler taking a TakeAssignmentRequest and answering with TakeAssignmentResponse.Data,
 * a Logger, the Database and a TimeTracker. get() resolves the four providers left to right and
 * passes them, with the stored module, to the static provide method. That method delegates to the
 * module and rejects a null result. No instance is kept between calls, so each get() asks the
 * module again.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest;
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse;
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker;
import com.telnezo.jp.assignments.screens.delete_retake.DeleteAndRetakeViewModelFactory;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresentationModule_ProvideDeleteAndRetakeViewModelFactory$assignments_releaseFactory implements Factory<DeleteAndRetakeViewModelFactory> {
  private final PresentationModule module;

  /**
   * Typed by both request and response data, so only a handler bound with exactly these type
   * arguments can be supplied here.
   */
  private final Provider<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> takeAssignmentRequestHandlerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Database> databaseProvider;

  /**
   * Like the other providers, it is not queried until get() runs, so building this factory needs
   * none of the four dependencies to exist yet.
   */
  private final Provider<TimeTracker> timeTrackerProvider;

  public PresentationModule_ProvideDeleteAndRetakeViewModelFactory$assignments_releaseFactory(
      PresentationModule module,
      Provider<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> takeAssignmentRequestHandlerProvider,
      Provider<Logger> loggerProvider, Provider<Database> databaseProvider,
      Provider<TimeTracker> timeTrackerProvider) {
    this.module = module;
    this.takeAssignmentRequestHandlerProvider = takeAssignmentRequestHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.databaseProvider = databaseProvider;
    this.timeTrackerProvider = timeTrackerProvider;
  }

  @Override
  public DeleteAndRetakeViewModelFactory get() {
    // Providers are resolved in argument order; if one of them throws, the later providers are not
    // queried and no factory is built.
    return provideDeleteAndRetakeViewModelFactory$assignments_release(module, takeAssignmentRequestHandlerProvider.get(), loggerProvider.get(), databaseProvider.get(), timeTrackerProvider.get());
  }

  /**
   * Static entry point that only stores the module and providers; nothing is resolved until get().
   */
  public static PresentationModule_ProvideDeleteAndRetakeViewModelFactory$assignments_releaseFactory create(
      PresentationModule module,
      Provider<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> takeAssignmentRequestHandlerProvider,
      Provider<Logger> loggerProvider, Provider<Database> databaseProvider,
      Provider<TimeTracker> timeTrackerProvider) {
    return new PresentationModule_ProvideDeleteAndRetakeViewModelFactory$assignments_releaseFactory(module, takeAssignmentRequestHandlerProvider, loggerProvider, databaseProvider, timeTrackerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. The parameter order must match the
   * module method, and the result is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DeleteAndRetakeViewModelFactory provideDeleteAndRetakeViewModelFactory$assignments_release(
      PresentationModule instance,
      RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data> takeAssignmentRequestHandler, Logger logger,
      Database database, TimeTracker timeTracker) {
    // Returns whatever the module builds from the four dependencies; a null makes the next line
    // throw a NullPointerException.
    DeleteAndRetakeViewModelFactory factory = instance.provideDeleteAndRetakeViewModelFactory$obvefen101(takeAssignmentRequestHandler, logger, database, timeTracker);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
