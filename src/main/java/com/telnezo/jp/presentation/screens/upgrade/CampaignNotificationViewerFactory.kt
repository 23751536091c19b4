/*
 * Returns a CampaignNotificationViewer by asking the component from
 * FirebaseNotificationsComponent.get() on every call, so nothing is cached in this object.
 */
package com.telnezo.jp.presentation.screens.upgrade

import com.telnezo.jp.di.firebaseNotificationsService.FirebaseNotificationsComponent
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationViewer

private object CampaignNotificationViewerFactory : () -> CampaignNotificationViewer {
    override fun invoke(): CampaignNotificationViewer {
        return FirebaseNotificationsComponent.get().getCampaignNotificationViewer()
    }
}
