/*
 * Sets the logger, notification handler and notifications subscriber fields of an
 * AppFirebaseMessagingService from three providers. A component builds the injector once with
 * create, then calls injectMembers on each service instance. The static inject methods do the same
 * field writes with values already in hand. Because the writes go straight to the fields, those
 * fields must stay visible to this package and cannot be private.
 */
package com.telnezo.jp.services.notifications;

import com.telnezo.jp.utils.Logger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  private final Provider<Logger> loggerProvider;

  private final Provider<FirebaseNotificationHandler> notificationHandlerProvider;

  private final Provider<FirebaseNotificationsSubscriber> firebaseNotificationsSubscriberProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public AppFirebaseMessagingService_MembersInjector(Provider<Logger> loggerProvider,
      Provider<FirebaseNotificationHandler> notificationHandlerProvider,
      Provider<FirebaseNotificationsSubscriber> firebaseNotificationsSubscriberProvider) {
    this.loggerProvider = loggerProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.firebaseNotificationsSubscriberProvider = firebaseNotificationsSubscriberProvider;
  }

  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<Logger> loggerProvider,
      Provider<FirebaseNotificationHandler> notificationHandlerProvider,
      Provider<FirebaseNotificationsSubscriber> firebaseNotificationsSubscriberProvider) {
    return new AppFirebaseMessagingService_MembersInjector(loggerProvider, notificationHandlerProvider, firebaseNotificationsSubscriberProvider);
  }

  /**
   * Asks each provider for a value on every call, so whether two services share a logger or
   * handler depends on how each provider is scoped. Fields are set in declared order, logger
   * first, so a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    injectLogger(instance, loggerProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectFirebaseNotificationsSubscriber(instance, firebaseNotificationsSubscriberProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method writes, so renaming the field in
   * the service requires changing both this string and the assignment.
   */
  @InjectedFieldSignature("com.telnezo.jp.services.notifications.AppFirebaseMessagingService.logger")
  public static void injectLogger(AppFirebaseMessagingService instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.telnezo.jp.services.notifications.AppFirebaseMessagingService.notificationHandler")
  public static void injectNotificationHandler(AppFirebaseMessagingService instance,
      FirebaseNotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  @InjectedFieldSignature("com.telnezo.jp.services.notifications.AppFirebaseMessagingService.firebaseNotificationsSubscriber")
  public static void injectFirebaseNotificationsSubscriber(AppFirebaseMessagingService instance,
      FirebaseNotificationsSubscriber firebaseNotificationsSubscriber) {
    instance.firebaseNotificationsSubscriber = firebaseNotificationsSubscriber;
  }
}
