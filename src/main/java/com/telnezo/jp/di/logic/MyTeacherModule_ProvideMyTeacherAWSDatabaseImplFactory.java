/*
 * Supplies an MTNewEventsObserver, even though the module method is named
 * provideMyTeacherAWSDatabaseImpl; both the factory's type and the return type are
 * MTNewEventsObserver. It passes a MyTeacherService, a MyTeacherAPI, the Account and Permissions
 * to MyTeacherModule. All four providers are resolved on each get, and the result goes through the
 * static helper's null check. The MTUnreadObserver factory in this package takes a
 * Provider<MTNewEventsObserver>, so this type is its input.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.account.Permissions;
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService;
import com.telnezo.jp.services.myTeacher.MTNewEventsObserver;
import com.telnezo.jp.services.myTeacher.data.MyTeacherAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyTeacherModule_ProvideMyTeacherAWSDatabaseImplFactory implements Factory<MTNewEventsObserver> {
  private final MyTeacherModule module;

  private final Provider<MyTeacherService> serviceProvider;

  private final Provider<MyTeacherAPI> myTeacherAPIProvider;

  private final Provider<Account> accountProvider;

  // Permissions is resolved together with Account at each get, so the observer is built with
  // whatever permissions that provider returns at that moment.
  private final Provider<Permissions> permissionsProvider;

  public MyTeacherModule_ProvideMyTeacherAWSDatabaseImplFactory(MyTeacherModule module,
      Provider<MyTeacherService> serviceProvider, Provider<MyTeacherAPI> myTeacherAPIProvider,
      Provider<Account> accountProvider, Provider<Permissions> permissionsProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.myTeacherAPIProvider = myTeacherAPIProvider;
    this.accountProvider = accountProvider;
    this.permissionsProvider = permissionsProvider;
  }

  // Resolves the service, then the API, then the account, then the permissions.
  @Override
  public MTNewEventsObserver get() {
    return provideMyTeacherAWSDatabaseImpl(module, serviceProvider.get(), myTeacherAPIProvider.get(), accountProvider.get(), permissionsProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherAWSDatabaseImplFactory create(
      MyTeacherModule module, Provider<MyTeacherService> serviceProvider,
      Provider<MyTeacherAPI> myTeacherAPIProvider, Provider<Account> accountProvider,
      Provider<Permissions> permissionsProvider) {
    return new MyTeacherModule_ProvideMyTeacherAWSDatabaseImplFactory(module, serviceProvider, myTeacherAPIProvider, accountProvider, permissionsProvider);
  }

  public static MTNewEventsObserver provideMyTeacherAWSDatabaseImpl(MyTeacherModule instance,
      MyTeacherService service, MyTeacherAPI api, Account account, Permissions permissions) {
    MTNewEventsObserver mtNewEventsObserver = instance.provideMyTeacherAWSDatabaseImpl(service, api, account, permissions);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(mtNewEventsObserver);
    return mtNewEventsObserver;
  }
}
