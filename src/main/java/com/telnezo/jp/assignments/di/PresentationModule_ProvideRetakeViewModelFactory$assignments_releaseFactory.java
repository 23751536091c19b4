/*
 * Builds a RetakeViewModelFactory for Dagger from four dependencies: a request handler for taking
 * an assignment, a Logger, a Database and a TimeTracker. The constructor stores the module and one
 * provider per dependency. get() resolves all four providers in that order and passes the values
 * to the static provide method, which calls PresentationModule and checks the result for null.
 * create() is a static shortcut for the constructor with the same arguments.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest;
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse;
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker;
import com.telnezo.jp.assignments.screens.retake.RetakeViewModelFactory;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies RetakeViewModelFactory from PresentationModule; nothing is cached, each get() builds a new one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresentationModule_ProvideRetakeViewModelFactory$assignments_releaseFactory implements Factory<RetakeViewModelFactory> {
  private final PresentationModule module;

  /**
   * Provider for the handler that sends a TakeAssignmentRequest and yields
   * TakeAssignmentResponse.Data; Dagger keys include the type arguments, so they must match the
   * binding exactly for it to be found.
   */
  private final Provider<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> takeAssignmentRequestHandlerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  public PresentationModule_ProvideRetakeViewModelFactory$assignments_releaseFactory(PresentationModule module, Provider<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> takeAssignmentRequestHandlerProvider, Provider<Logger> loggerProvider, Provider<Database> databaseProvider, Provider<TimeTracker> timeTrackerProvider) {
    this.module = module;
    this.takeAssignmentRequestHandlerProvider = takeAssignmentRequestHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.databaseProvider = databaseProvider;
    this.timeTrackerProvider = timeTrackerProvider;
  }

  @Override
  public RetakeViewModelFactory get() {
    // The providers are read each time get() runs, in argument order, so a provider that creates a
    // new object per call hands a fresh one to each factory built here.
    return provideRetakeViewModelFactory$assignments_release(module, takeAssignmentRequestHandlerProvider.get(), loggerProvider.get(), databaseProvider.get(), timeTrackerProvider.get());
  }

  public static PresentationModule_ProvideRetakeViewModelFactory$assignments_releaseFactory create(PresentationModule module, Provider<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> takeAssignmentRequestHandlerProvider, Provider<Logger> loggerProvider, Provider<Database> databaseProvider, Provider<TimeTracker> timeTrackerProvider) {
    return new PresentationModule_ProvideRetakeViewModelFactory$assignments_releaseFactory(module, takeAssignmentRequestHandlerProvider, loggerProvider, databaseProvider, timeTrackerProvider);
  }

  public static RetakeViewModelFactory provideRetakeViewModelFactory$assignments_release(PresentationModule instance, RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data> takeAssignmentRequestHandler, Logger logger, Database database, TimeTracker timeTracker) {
    RetakeViewModelFactory factory = instance.provideRetakeViewModelFactory$obvefen101(takeAssignmentRequestHandler, logger, database, timeTracker);
    // If the module returns null, Dagger's check throws a NullPointerException here, so a missing
    // factory shows up at injection time rather than when a screen first uses it.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
