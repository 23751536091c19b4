/*
 * Builds an MTUnreadFetcher from a MyTeacherService and Permissions by delegating to
 * MyTeacherModule. get() pulls the service first, then the permissions, from their providers in
 * that argument order. It hands both to the static provide method, which calls the module and
 * fails on null. The factory holds no fetcher of its own, so each get() asks the providers and the
 * module anew.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.domain.account.Permissions;
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService;
import com.telnezo.jp.services.myTeacher.MTUnreadFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyTeacherModule_ProvideMyTeacherCountOfNotificationsFactory implements Factory<MTUnreadFetcher> {
  private final MyTeacherModule module;

  private final Provider<MyTeacherService> serviceProvider;

  private final Provider<Permissions> permissionsProvider;

  public MyTeacherModule_ProvideMyTeacherCountOfNotificationsFactory(MyTeacherModule module,
      Provider<MyTeacherService> serviceProvider, Provider<Permissions> permissionsProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public MTUnreadFetcher get() {
    return provideMyTeacherCountOfNotifications(module, serviceProvider.get(), permissionsProvider.get());
  }

  /**
   * Static entry point so a component can wire the factory from its providers; like the
   * constructor, it only stores them and resolves nothing.
   */
  public static MyTeacherModule_ProvideMyTeacherCountOfNotificationsFactory create(
      MyTeacherModule module, Provider<MyTeacherService> serviceProvider,
      Provider<Permissions> permissionsProvider) {
    return new MyTeacherModule_ProvideMyTeacherCountOfNotificationsFactory(module, serviceProvider, permissionsProvider);
  }

  public static MTUnreadFetcher provideMyTeacherCountOfNotifications(MyTeacherModule module,
      MyTeacherService service, Permissions permissions) {
    MTUnreadFetcher fetcher = module.provideMyTeacherCountOfNotifications(service, permissions);
    // A null from the module raises NullPointerException here instead of being injected.
    Preconditions.checkNotNullFromProvides(fetcher);
    return fetcher;
  }
}
