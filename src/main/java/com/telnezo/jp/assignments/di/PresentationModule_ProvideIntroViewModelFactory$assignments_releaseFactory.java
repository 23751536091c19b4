/*
 * Supplies an IntroViewModelFactory by handing PresentationModule the five dependencies it needs:
 * a request handler and a cache typed on GetAssignmentRequest and Assignment, an AssignmentTaker,
 * a Database and a TimeTracker. The constructor stores one provider per dependency. On every call,
 * get() pulls a value from each provider in argument order and passes them to the static provide
 * method, which rejects a null result. Nothing is kept between calls, so whether dependencies are
 * shared depends only on the providers.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest;
import com.telnezo.jp.assignments.domain.AssignmentTaker;
import com.telnezo.jp.assignments.domain.models.Assignment;
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker;
import com.telnezo.jp.assignments.screens.intro.IntroViewModelFactory;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies IntroViewModelFactory from PresentationModule; nothing is cached, each get() builds a new one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresentationModule_ProvideIntroViewModelFactory$assignments_releaseFactory implements Factory<IntroViewModelFactory> {
  private final PresentationModule module;

  /**
   * The handler and the cache share the same request and result types, so the module receives both
   * for the same GetAssignmentRequest to Assignment pairing.
   */
  private final Provider<RequestHandler<GetAssignmentRequest, Assignment>> requestHandlerProvider;

  private final Provider<Cache<GetAssignmentRequest, Assignment>> cacheProvider;

  private final Provider<AssignmentTaker> assignmentTakerProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  public PresentationModule_ProvideIntroViewModelFactory$assignments_releaseFactory(PresentationModule module, Provider<RequestHandler<GetAssignmentRequest, Assignment>> requestHandlerProvider, Provider<Cache<GetAssignmentRequest, Assignment>> cacheProvider, Provider<AssignmentTaker> assignmentTakerProvider, Provider<Database> databaseProvider, Provider<TimeTracker> timeTrackerProvider) {
    this.module = module;
    this.requestHandlerProvider = requestHandlerProvider;
    this.cacheProvider = cacheProvider;
    this.assignmentTakerProvider = assignmentTakerProvider;
    this.databaseProvider = databaseProvider;
    this.timeTrackerProvider = timeTrackerProvider;
  }

  @Override
  public IntroViewModelFactory get() {
    // Providers are read left to right on each call. If one throws, the ones after it are not read
    // and no factory is made.
    return provideIntroViewModelFactory$assignments_release(module, requestHandlerProvider.get(), cacheProvider.get(), assignmentTakerProvider.get(), databaseProvider.get(), timeTrackerProvider.get());
  }

  public static PresentationModule_ProvideIntroViewModelFactory$assignments_releaseFactory create(PresentationModule module, Provider<RequestHandler<GetAssignmentRequest, Assignment>> requestHandlerProvider, Provider<Cache<GetAssignmentRequest, Assignment>> cacheProvider, Provider<AssignmentTaker> assignmentTakerProvider, Provider<Database> databaseProvider, Provider<TimeTracker> timeTrackerProvider) {
    return new PresentationModule_ProvideIntroViewModelFactory$assignments_releaseFactory(module, requestHandlerProvider, cacheProvider, assignmentTakerProvider, databaseProvider, timeTrackerProvider);
  }

  /**
   * Can be called directly with ready values. checkNotNullFromProvides throws NullPointerException
   * when the module returns null.
   */
  public static IntroViewModelFactory provideIntroViewModelFactory$assignments_release(PresentationModule instance, RequestHandler<GetAssignmentRequest, Assignment> requestHandler, Cache<GetAssignmentRequest, Assignment> cache, AssignmentTaker assignmentTaker, Database database, TimeTracker timeTracker) {
    IntroViewModelFactory factory = instance.provideIntroViewModelFactory$obvefen101(requestHandler, cache, assignmentTaker, database, timeTracker);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
