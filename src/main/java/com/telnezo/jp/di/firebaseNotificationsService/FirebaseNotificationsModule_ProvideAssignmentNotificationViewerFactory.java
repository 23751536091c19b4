/*
 * Builds an AssignmentNotificationViewer by passing the current Context to
 * FirebaseNotificationsModule. A result of null is rejected with a NullPointerException. In the
 * component, this factory sits behind DoubleCheck, so the viewer is created once.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import android.content.Context;

import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationViewer;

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
    "KotlinInternalInJava"
})
public final class FirebaseNotificationsModule_ProvideAssignmentNotificationViewerFactory implements Factory<AssignmentNotificationViewer> {
  // The module whose provideAssignmentNotificationViewer method builds the object.
  private final FirebaseNotificationsModule module;

  private final Provider<Context> contextProvider;

  public FirebaseNotificationsModule_ProvideAssignmentNotificationViewerFactory(
      FirebaseNotificationsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // The Context is fetched from its provider on each call. When wrapped by the component, that
  // happens only on the first call.
  @Override
  public AssignmentNotificationViewer get() {
    return provideAssignmentNotificationViewer(module, contextProvider.get());
  }

  public static FirebaseNotificationsModule_ProvideAssignmentNotificationViewerFactory create(
      FirebaseNotificationsModule module, Provider<Context> contextProvider) {
    return new FirebaseNotificationsModule_ProvideAssignmentNotificationViewerFactory(module, contextProvider);
  }

  // Can be called without a factory instance. It throws if the module returns null.
  public static AssignmentNotificationViewer provideAssignmentNotificationViewer(
      FirebaseNotificationsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentNotificationViewer(context));
  }
}
