/*
 * Derives Permissions from a Subscription. get asks its Subscription provider, and the static
 * providePermissions passes that value to the CoreModule's providePermissions, then checks the
 * result for null. The Subscription is requested again on each get, so this factory holds neither
 * a Subscription nor Permissions between calls.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.core.domain.account.Permissions;
import com.telnezo.jp.core.domain.account.Subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvidePermissionsFactory implements Factory<Permissions> {
  private final CoreModule module;

  private final Provider<Subscription> subscriptionProvider;

  public CoreModule_ProvidePermissionsFactory(CoreModule module,
      Provider<Subscription> subscriptionProvider) {
    this.module = module;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public Permissions get() {
    return providePermissions(module, subscriptionProvider.get());
  }

  public static CoreModule_ProvidePermissionsFactory create(CoreModule module,
      Provider<Subscription> subscriptionProvider) {
    return new CoreModule_ProvidePermissionsFactory(module, subscriptionProvider);
  }

  public static Permissions providePermissions(CoreModule instance, Subscription subscription) {
    Permissions permissions = instance.providePermissions(subscription);
    // Throws NullPointerException if providePermissions returned null.
    Preconditions.checkNotNullFromProvides(permissions);
    return permissions;
  }
}
