/*
 * Supplies the sender that works with saved change-level requests, built by the levels module from
 * the storage of unsuccessful requests and the change-level request handler. The factory holds the
 * module and two providers, resolves both on each get() call and forwards them through the static
 * provide method. That method calls the module and throws if the module returns null.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestsSender;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage;
import com.telnezo.jp.domain.services.level.requestHandlers.ChangeLevelRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LevelsModule_ProvideSavedRequestSendersFactory implements Factory<SavedRequestsSender<ChangeLevelRequest>> {
  private final LevelsModule module;

  /**
   * Provides the storage for requests that did not succeed; the manager factory depends on the
   * same type.
   */
  private final Provider<UnsuccessfulRequestsStorage> requestsStorageProvider;

  /**
   * Provides the Boolean-answering handler for change-level requests that the sender is built
   * with.
   */
  private final Provider<RequestHandler<ChangeLevelRequest, Boolean>> requestHandlerProvider;

  public LevelsModule_ProvideSavedRequestSendersFactory(LevelsModule module,
      Provider<UnsuccessfulRequestsStorage> requestsStorageProvider,
      Provider<RequestHandler<ChangeLevelRequest, Boolean>> requestHandlerProvider) {
    this.module = module;
    this.requestsStorageProvider = requestsStorageProvider;
    this.requestHandlerProvider = requestHandlerProvider;
  }

  @Override
  public SavedRequestsSender<ChangeLevelRequest> get() {
    // The storage is resolved before the handler, and both are fetched anew on each call.
    return provideSavedRequestSenders(module, requestsStorageProvider.get(), requestHandlerProvider.get());
  }

  public static LevelsModule_ProvideSavedRequestSendersFactory create(LevelsModule module,
      Provider<UnsuccessfulRequestsStorage> requestsStorageProvider,
      Provider<RequestHandler<ChangeLevelRequest, Boolean>> requestHandlerProvider) {
    return new LevelsModule_ProvideSavedRequestSendersFactory(module, requestsStorageProvider, requestHandlerProvider);
  }

  public static SavedRequestsSender<ChangeLevelRequest> provideSavedRequestSenders(
      LevelsModule instance, UnsuccessfulRequestsStorage requestsStorage,
      RequestHandler<ChangeLevelRequest, Boolean> requestHandler) {
    // A null sender from the module raises a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedRequestSenders(requestsStorage, requestHandler));
  }
}
