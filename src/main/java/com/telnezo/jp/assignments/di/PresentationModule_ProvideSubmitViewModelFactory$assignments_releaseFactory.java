/*
 * Builds a SubmitViewModelFactory for Dagger from seven dependencies: request handlers for grading
 * an assignment, completing it and getting upload media data, plus a Database, a Logger, a
 * TimeTracker and an HttpManager. The module and one provider per dependency are stored at
 * construction. get() resolves every provider in field order and hands the values to the static
 * provide method. That method calls PresentationModule and rejects a null result before returning
 * it, so the instance path and any direct static call both get the check.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.data.requests.CompleteAssignmentRequest;
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest;
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse;
import com.telnezo.jp.assignments.data.requests.GradeAssignmentRequest;
import com.telnezo.jp.assignments.data.responses.AssignmentResult;
import com.telnezo.jp.assignments.data.responses.CompleteAssignmentResponse;
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker;
import com.telnezo.jp.assignments.screens.submit.SubmitViewModelFactory;
import com.telnezo.jp.core.data.networking.HttpManager;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies SubmitViewModelFactory from PresentationModule; nothing is cached, each get() builds a new one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresentationModule_ProvideSubmitViewModelFactory$assignments_releaseFactory implements Factory<SubmitViewModelFactory> {
  private final PresentationModule module;

  /**
   * Three providers in this class share the RequestHandler type and differ only in their type
   * arguments; the grade handler pairs GradeAssignmentRequest with AssignmentResult rather than
   * with a response Data class.
   */
  private final Provider<RequestHandler<GradeAssignmentRequest, AssignmentResult>> gradeRequestHandlerProvider;

  private final Provider<RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data>> completeRequestHandlerProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  /**
   * The same upload media data handler type is also a dependency of TestingViewModelFactory, so
   * both screens resolve one Dagger binding for it.
   */
  private final Provider<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> getUploadMediaDataRequestHandlerProvider;

  public PresentationModule_ProvideSubmitViewModelFactory$assignments_releaseFactory(PresentationModule module, Provider<RequestHandler<GradeAssignmentRequest, AssignmentResult>> gradeRequestHandlerProvider, Provider<RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data>> completeRequestHandlerProvider, Provider<Database> databaseProvider, Provider<Logger> loggerProvider, Provider<TimeTracker> timeTrackerProvider, Provider<HttpManager> httpManagerProvider, Provider<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> getUploadMediaDataRequestHandlerProvider) {
    this.module = module;
    this.gradeRequestHandlerProvider = gradeRequestHandlerProvider;
    this.completeRequestHandlerProvider = completeRequestHandlerProvider;
    this.databaseProvider = databaseProvider;
    this.loggerProvider = loggerProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.httpManagerProvider = httpManagerProvider;
    this.getUploadMediaDataRequestHandlerProvider = getUploadMediaDataRequestHandlerProvider;
  }

  @Override
  public SubmitViewModelFactory get() {
    // Seven providers are asked on every call, so an unscoped provider gives each new factory its
    // own instance, while a scoped one gives every factory the same instance.
    return provideSubmitViewModelFactory$assignments_release(module, gradeRequestHandlerProvider.get(), completeRequestHandlerProvider.get(), databaseProvider.get(), loggerProvider.get(), timeTrackerProvider.get(), httpManagerProvider.get(), getUploadMediaDataRequestHandlerProvider.get());
  }

  /**
   * Static shortcut for the constructor with the same arguments; it keeps no reference of its own.
   */
  public static PresentationModule_ProvideSubmitViewModelFactory$assignments_releaseFactory create(PresentationModule module, Provider<RequestHandler<GradeAssignmentRequest, AssignmentResult>> gradeRequestHandlerProvider, Provider<RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data>> completeRequestHandlerProvider, Provider<Database> databaseProvider, Provider<Logger> loggerProvider, Provider<TimeTracker> timeTrackerProvider, Provider<HttpManager> httpManagerProvider, Provider<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> getUploadMediaDataRequestHandlerProvider) {
    return new PresentationModule_ProvideSubmitViewModelFactory$assignments_releaseFactory(module, gradeRequestHandlerProvider, completeRequestHandlerProvider, databaseProvider, loggerProvider, timeTrackerProvider, httpManagerProvider, getUploadMediaDataRequestHandlerProvider);
  }

  public static SubmitViewModelFactory provideSubmitViewModelFactory$assignments_release(PresentationModule instance, RequestHandler<GradeAssignmentRequest, AssignmentResult> gradeRequestHandler, RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data> completeRequestHandler, Database database, Logger logger, TimeTracker timeTracker, HttpManager httpManager, RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data> getUploadMediaDataRequestHandler) {
    SubmitViewModelFactory factory = instance.provideSubmitViewModelFactory$obvefen101(gradeRequestHandler, completeRequestHandler, database, logger, timeTracker, httpManager, getUploadMediaDataRequestHandler);
    // A null from provideSubmitViewModelFactory$obvefen101 throws a NullPointerException here
    // through Dagger's check, so callers of this method receive either a non-null factory or an
    // exception.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
