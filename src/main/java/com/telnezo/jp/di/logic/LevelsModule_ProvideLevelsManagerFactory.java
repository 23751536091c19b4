/*
 * Supplies the user level manager, which the levels module builds from the handler that fetches
 * levels, a cache for those results, the handler that changes a level, a store of unsuccessful
 * requests, a logger, preferences and a requests session controller. The factory keeps the module
 * and seven providers. On each get() it resolves every provider once, in the field order, and
 * hands the results to the static provide method, which calls the module and throws if it returns
 * null.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage;
import com.telnezo.jp.domain.services.level.UserLevel;
import com.telnezo.jp.domain.services.level.UserLevelManager;
import com.telnezo.jp.domain.services.level.requestHandlers.ChangeLevelRequest;
import com.telnezo.jp.domain.services.level.requestHandlers.GetLevelsRequest;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LevelsModule_ProvideLevelsManagerFactory implements Factory<UserLevelManager> {
  private final LevelsModule module;

  /**
   * Source of the handler that fetches the list of levels; its type matches what the get-levels
   * handler factory produces.
   */
  private final Provider<RequestHandler<GetLevelsRequest, List<UserLevel>>> requestHandlerProvider;

  /**
   * Source of the cache keyed by the same request type as the fetch handler, so the manager can
   * pair stored and fetched level lists.
   */
  private final Provider<Cache<GetLevelsRequest, List<UserLevel>>> cacheProvider;

  /**
   * Source of the Boolean-answering change-level handler, the same handler type used by the
   * saved-request sender factory.
   */
  private final Provider<RequestHandler<ChangeLevelRequest, Boolean>> changeLevelRequestHandlerProvider;

  /**
   * Source of the storage for requests that did not succeed; the saved-request sender factory
   * takes the same storage type.
   */
  private final Provider<UnsuccessfulRequestsStorage> requestsStorageProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Source of the session controller; it is the last argument both here and in the module call.
   */
  private final Provider<RequestsSessionController> sessionControllerProvider;

  public LevelsModule_ProvideLevelsManagerFactory(LevelsModule module,
      Provider<RequestHandler<GetLevelsRequest, List<UserLevel>>> requestHandlerProvider,
      Provider<Cache<GetLevelsRequest, List<UserLevel>>> cacheProvider,
      Provider<RequestHandler<ChangeLevelRequest, Boolean>> changeLevelRequestHandlerProvider,
      Provider<UnsuccessfulRequestsStorage> requestsStorageProvider,
      Provider<Logger> loggerProvider, Provider<Preferences> preferencesProvider,
      Provider<RequestsSessionController> sessionControllerProvider) {
    this.module = module;
    this.requestHandlerProvider = requestHandlerProvider;
    this.cacheProvider = cacheProvider;
    this.changeLevelRequestHandlerProvider = changeLevelRequestHandlerProvider;
    this.requestsStorageProvider = requestsStorageProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public UserLevelManager get() {
    // All seven providers are resolved before the module is called, so a failure in any one
    // provider stops construction before the module runs.
    return provideLevelsManager(module, requestHandlerProvider.get(), cacheProvider.get(), changeLevelRequestHandlerProvider.get(), requestsStorageProvider.get(), loggerProvider.get(), preferencesProvider.get(), sessionControllerProvider.get());
  }

  public static LevelsModule_ProvideLevelsManagerFactory create(LevelsModule module,
      Provider<RequestHandler<GetLevelsRequest, List<UserLevel>>> requestHandlerProvider,
      Provider<Cache<GetLevelsRequest, List<UserLevel>>> cacheProvider,
      Provider<RequestHandler<ChangeLevelRequest, Boolean>> changeLevelRequestHandlerProvider,
      Provider<UnsuccessfulRequestsStorage> requestsStorageProvider,
      Provider<Logger> loggerProvider, Provider<Preferences> preferencesProvider,
      Provider<RequestsSessionController> sessionControllerProvider) {
    return new LevelsModule_ProvideLevelsManagerFactory(module, requestHandlerProvider, cacheProvider, changeLevelRequestHandlerProvider, requestsStorageProvider, loggerProvider, preferencesProvider, sessionControllerProvider);
  }

  /**
   * Passes its arguments to the module in the same order it receives them, so that order must
   * match the module method's parameters.
   */
  public static UserLevelManager provideLevelsManager(LevelsModule instance,
      RequestHandler<GetLevelsRequest, List<UserLevel>> requestHandler,
      Cache<GetLevelsRequest, List<UserLevel>> cache,
      RequestHandler<ChangeLevelRequest, Boolean> changeLevelRequestHandler,
      UnsuccessfulRequestsStorage requestsStorage, Logger logger, Preferences preferences,
      RequestsSessionController sessionController) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideLevelsManager(requestHandler, cache, changeLevelRequestHandler, requestsStorage, logger, preferences, sessionController));
  }
}
