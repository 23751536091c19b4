/*
 * Produces the KeyNotRecognizedInterceptor from a Logger and a KeyNotRecognizedErrorHandler,
 * passing both to NetworkModule.provideKeyNotRecognizedInterceptor. Each get resolves the logger
 * and then the handler through their providers, calls the module and rejects a null result.
 * Obtaining an interceptor therefore needs the handler binding to resolve, and whatever that
 * binding requires in turn.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.data.network.KeyNotRecognizedErrorHandler;
import com.telnezo.jp.data.network.KeyNotRecognizedInterceptor;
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
public final class NetworkModule_ProvideKeyNotRecognizedInterceptorFactory implements Factory<KeyNotRecognizedInterceptor> {
  private final NetworkModule module;

  private final Provider<Logger> loggerProvider;

  /**
   * This provider is called inside get rather than at construction, so the handler's own
   * dependencies are not pulled in until an interceptor is requested.
   */
  private final Provider<KeyNotRecognizedErrorHandler> keyNotRecognizedErrorHandlerProvider;

  public NetworkModule_ProvideKeyNotRecognizedInterceptorFactory(NetworkModule module,
      Provider<Logger> loggerProvider,
      Provider<KeyNotRecognizedErrorHandler> keyNotRecognizedErrorHandlerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.keyNotRecognizedErrorHandlerProvider = keyNotRecognizedErrorHandlerProvider;
  }

  @Override
  public KeyNotRecognizedInterceptor get() {
    // The logger is resolved before the handler, so if resolving the logger fails, no handler is
    // requested.
    return provideKeyNotRecognizedInterceptor(module, loggerProvider.get(), keyNotRecognizedErrorHandlerProvider.get());
  }

  public static NetworkModule_ProvideKeyNotRecognizedInterceptorFactory create(NetworkModule module,
      Provider<Logger> loggerProvider,
      Provider<KeyNotRecognizedErrorHandler> keyNotRecognizedErrorHandlerProvider) {
    return new NetworkModule_ProvideKeyNotRecognizedInterceptorFactory(module, loggerProvider, keyNotRecognizedErrorHandlerProvider);
  }

  public static KeyNotRecognizedInterceptor provideKeyNotRecognizedInterceptor(NetworkModule instance,
      Logger logger, KeyNotRecognizedErrorHandler keyNotRecognizedErrorHandler) {
    KeyNotRecognizedInterceptor interceptor = instance.provideKeyNotRecognizedInterceptor(logger, keyNotRecognizedErrorHandler);
    // Throws NullPointerException when the module returns null, so every interceptor this factory
    // supplies is non-null.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
