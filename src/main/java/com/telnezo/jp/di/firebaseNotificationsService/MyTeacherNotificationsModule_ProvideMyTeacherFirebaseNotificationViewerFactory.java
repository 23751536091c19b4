/*
 * Supplies a MyTeacherFirebaseNotificationViewer by passing an Android Context from a provider to
 * MyTeacherNotificationsModule.provideMyTeacherFirebaseNotificationViewer. get() fetches the
 * Context and hands off to the static method, which calls the module and rejects null. create does
 * the same as the constructor.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import android.content.Context;

import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MyTeacherNotificationsModule_ProvideMyTeacherFirebaseNotificationViewerFactory implements Factory<MyTeacherFirebaseNotificationViewer> {
  private final MyTeacherNotificationsModule module;

  private final Provider<Context> contextProvider;

  // Stores the module and the Context provider without resolving or null-checking them, so any
  // problem only surfaces in get().
  public MyTeacherNotificationsModule_ProvideMyTeacherFirebaseNotificationViewerFactory(
      MyTeacherNotificationsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyTeacherFirebaseNotificationViewer get() {
    // The Context is fetched anew and the module is called again on every call. This factory keeps
    // no viewer.
    return provideMyTeacherFirebaseNotificationViewer(module, contextProvider.get());
  }

  public static MyTeacherNotificationsModule_ProvideMyTeacherFirebaseNotificationViewerFactory create(
      MyTeacherNotificationsModule module, Provider<Context> contextProvider) {
    return new MyTeacherNotificationsModule_ProvideMyTeacherFirebaseNotificationViewerFactory(module, contextProvider);
  }

  public static MyTeacherFirebaseNotificationViewer provideMyTeacherFirebaseNotificationViewer(
      MyTeacherNotificationsModule module, Context context) {
    // A null viewer becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMyTeacherFirebaseNotificationViewer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
