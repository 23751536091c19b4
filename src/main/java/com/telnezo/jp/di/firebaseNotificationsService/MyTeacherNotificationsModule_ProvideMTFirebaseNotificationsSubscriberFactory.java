/*
 * Supplies an MTFirebaseNotificationsSubscriber to Dagger by pulling a context, an OkHttpClient,
 * an MTApiKey and a Logger from their providers and passing them to the module's provide method.
 * get delegates to provideInstance, which resolves the providers. The proxy method makes the
 * module call and rejects a null result.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import android.content.Context;

import com.telnezo.jp.services.myTeacher.data.MTApiKey;
import com.telnezo.jp.services.myTeacher.notifications.MTFirebaseNotificationsSubscriber;
import com.telnezo.jp.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyTeacherNotificationsModule_ProvideMTFirebaseNotificationsSubscriberFactory implements Factory<MTFirebaseNotificationsSubscriber> {
  private final MyTeacherNotificationsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<MTApiKey> apiKeyProvider;

  private final Provider<Logger> loggerProvider;

  public MyTeacherNotificationsModule_ProvideMTFirebaseNotificationsSubscriberFactory(
      MyTeacherNotificationsModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<MTApiKey> apiKeyProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Holds no cached instance: every call resolves all four providers again and calls the module
   * method once.
   */
  @Override
  public MTFirebaseNotificationsSubscriber get() {
    return provideInstance(module, contextProvider, httpClientProvider, apiKeyProvider, loggerProvider);
  }

  /**
   * Static alternative to the constructor; it stores the same five references without resolving
   * any provider.
   */
  public static MyTeacherNotificationsModule_ProvideMTFirebaseNotificationsSubscriberFactory create(
      MyTeacherNotificationsModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<MTApiKey> apiKeyProvider,
      Provider<Logger> loggerProvider) {
    return new MyTeacherNotificationsModule_ProvideMTFirebaseNotificationsSubscriberFactory(module, contextProvider, httpClientProvider, apiKeyProvider, loggerProvider);
  }

  public static MTFirebaseNotificationsSubscriber provideInstance(
      MyTeacherNotificationsModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<MTApiKey> apiKeyProvider,
      Provider<Logger> loggerProvider) {
    // Providers are read in argument order, context first and logger last, each exactly once per
    // call.
    return proxyProvideMTFirebaseNotificationsSubscriber(module, contextProvider.get(), httpClientProvider.get(), apiKeyProvider.get(), loggerProvider.get());
  }

  public static MTFirebaseNotificationsSubscriber proxyProvideMTFirebaseNotificationsSubscriber(
      MyTeacherNotificationsModule instance, Context context, OkHttpClient httpClient,
      MTApiKey apiKey, Logger logger) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideMTFirebaseNotificationsSubscriber(context, httpClient, apiKey, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
