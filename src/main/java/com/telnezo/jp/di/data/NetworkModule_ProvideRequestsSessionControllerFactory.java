/*
 * Supplies a RequestsSessionController built by NetworkModule.provideRequestsSessionController
 * from an Account that is resolved on every get call. The result is checked for null, and no
 * instance is kept here, so repeated get calls ask the module again.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.core.domain.account.Account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRequestsSessionControllerFactory implements Factory<RequestsSessionController> {
  private final NetworkModule module;

  /**
   * This provider is resolved per get, so each controller is built from the Account its provider
   * gives at that moment.
   */
  private final Provider<Account> accountProvider;

  public NetworkModule_ProvideRequestsSessionControllerFactory(NetworkModule module,
      Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public RequestsSessionController get() {
    // The static method below does the work, so injection through get and a direct call with an
    // Account behave the same way.
    return provideRequestsSessionController(module, accountProvider.get());
  }

  public static NetworkModule_ProvideRequestsSessionControllerFactory create(NetworkModule module,
      Provider<Account> accountProvider) {
    return new NetworkModule_ProvideRequestsSessionControllerFactory(module, accountProvider);
  }

  public static RequestsSessionController provideRequestsSessionController(NetworkModule instance,
      Account account) {
    RequestsSessionController controller = instance.provideRequestsSessionController(account);
    // A null controller from the module raises NullPointerException instead of being returned.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
