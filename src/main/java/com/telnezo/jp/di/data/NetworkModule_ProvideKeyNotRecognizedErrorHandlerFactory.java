/*
 * Builds the KeyNotRecognizedErrorHandler from a Logger, an Account and an Android Context through
 * NetworkModule.provideKeyNotRecognizedErrorHandler. Inside get the providers are resolved in the
 * order logger, account, context, and then the static method calls the module and rejects a null
 * handler. That static method can also be called directly with ready instances, which skips the
 * providers.
 */
package com.telnezo.jp.di.data;

import android.content.Context;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.data.network.KeyNotRecognizedErrorHandler;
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
public final class NetworkModule_ProvideKeyNotRecognizedErrorHandlerFactory implements Factory<KeyNotRecognizedErrorHandler> {
  private final NetworkModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<Account> accountProvider;

  /**
   * Which Context is supplied depends on how it is bound in the graph; this factory fetches it
   * again on each get.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideKeyNotRecognizedErrorHandlerFactory(NetworkModule module,
      Provider<Logger> loggerProvider, Provider<Account> accountProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyNotRecognizedErrorHandler get() {
    // If an earlier provider throws, the later ones are not called, so, for example, a failing
    // Account provider means no Context is requested.
    return provideKeyNotRecognizedErrorHandler(module, loggerProvider.get(), accountProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideKeyNotRecognizedErrorHandlerFactory create(
      NetworkModule module, Provider<Logger> loggerProvider, Provider<Account> accountProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideKeyNotRecognizedErrorHandlerFactory(module, loggerProvider, accountProvider, contextProvider);
  }

  public static KeyNotRecognizedErrorHandler provideKeyNotRecognizedErrorHandler(
      NetworkModule instance, Logger logger, Account account, Context context) {
    KeyNotRecognizedErrorHandler handler = instance.provideKeyNotRecognizedErrorHandler(logger, account, context);
    // A null handler from the module causes NullPointerException instead of being injected.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
