/*
 * Wraps an FCM campaign message in the shared notification model and adds no fields of its own.
 */
package com.telnezo.jp.services.notifications.campaign

import com.google.firebase.messaging.RemoteMessage
import com.telnezo.jp.services.notifications.FirebaseNotification

class CampaignNotification(message: RemoteMessage) : FirebaseNotification(message)
