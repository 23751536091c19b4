/*
 * Supplies a CampaignNotificationViewer by taking an Android Context from a provider and passing
 * it to FirebaseNotificationsModule.provideCampaignNotificationViewer. get() resolves the Context
 * and hands off to the static method, which calls the module and rejects a null result.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import android.content.Context;

import com.telnezo.jp.services.notifications.campaign.CampaignNotificationViewer;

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
public final class FirebaseNotificationsModule_ProvideCampaignNotificationViewerFactory implements Factory<CampaignNotificationViewer> {
  private final FirebaseNotificationsModule module;

  private final Provider<Context> contextProvider;

  public FirebaseNotificationsModule_ProvideCampaignNotificationViewerFactory(
      FirebaseNotificationsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CampaignNotificationViewer get() {
    // The Context is looked up on every call. This factory holds no built viewer, so each get()
    // call reaches the module again.
    return provideCampaignNotificationViewer(module, contextProvider.get());
  }

  public static FirebaseNotificationsModule_ProvideCampaignNotificationViewerFactory create(
      FirebaseNotificationsModule module, Provider<Context> contextProvider) {
    // The constructor does not null-check the stored references, so a null provider only fails
    // when get() runs.
    return new FirebaseNotificationsModule_ProvideCampaignNotificationViewerFactory(module, contextProvider);
  }

  public static CampaignNotificationViewer provideCampaignNotificationViewer(
      FirebaseNotificationsModule module, Context context) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCampaignNotificationViewer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
