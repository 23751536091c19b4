/*
 * Creates the PathwaysInterceptor from a Logger, a RequestToLog and a MyPathwaysSyncer by calling
 * MyPathwaysModule.providePathwaysInterceptor. get() reads the three providers and passes their
 * values to the static helper, which calls the module and rejects a null interceptor. Nothing is
 * cached here, so each get() builds the interceptor through the module again.
 */
package com.telnezo.jp.di.myPathways;

import com.telnezo.jp.core.data.networking.logs.RequestToLog;
import com.telnezo.jp.data.network.PathwaysInterceptor;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysSyncer;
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
public final class MyPathwaysModule_ProvidePathwaysInterceptorFactory implements Factory<PathwaysInterceptor> {
  private final MyPathwaysModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<RequestToLog> requestToLogProvider;

  /**
   * The syncer is provided by another binding and is handed to the module together with the two
   * logging dependencies.
   */
  private final Provider<MyPathwaysSyncer> syncerProvider;

  public MyPathwaysModule_ProvidePathwaysInterceptorFactory(MyPathwaysModule module,
      Provider<Logger> loggerProvider, Provider<RequestToLog> requestToLogProvider,
      Provider<MyPathwaysSyncer> syncerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.requestToLogProvider = requestToLogProvider;
    this.syncerProvider = syncerProvider;
  }

  @Override
  public PathwaysInterceptor get() {
    // The providers are read in the order logger, requestToLog, syncer, on every call.
    return providePathwaysInterceptor(module, loggerProvider.get(), requestToLogProvider.get(), syncerProvider.get());
  }

  public static MyPathwaysModule_ProvidePathwaysInterceptorFactory create(MyPathwaysModule module,
      Provider<Logger> loggerProvider, Provider<RequestToLog> requestToLogProvider,
      Provider<MyPathwaysSyncer> syncerProvider) {
    return new MyPathwaysModule_ProvidePathwaysInterceptorFactory(module, loggerProvider, requestToLogProvider, syncerProvider);
  }

  /**
   * Forwards ready values to the module for callers that do not go through providers.
   */
  public static PathwaysInterceptor providePathwaysInterceptor(MyPathwaysModule instance,
      Logger logger, RequestToLog requestToLog, MyPathwaysSyncer syncer) {
    PathwaysInterceptor interceptor = instance.providePathwaysInterceptor(logger, requestToLog, syncer);
    // If the module returns null, Dagger's check throws here rather than letting a null
    // interceptor be installed.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
