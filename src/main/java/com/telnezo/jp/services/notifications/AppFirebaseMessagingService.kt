/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message is logged and passed to the
 * injected notification handler, and each new registration token is logged and passed to the
 * subscriber, which sends it to the server.
 */
package com.telnezo.jp.services.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telnezo.jp.di.firebaseNotificationsService.FirebaseNotificationsComponent
import com.telnezo.jp.utils.Logger
import javax.inject.Inject

class AppFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var firebaseNotificationsSubscriber: FirebaseNotificationsSubscriber

    @Inject
    lateinit var notificationHandler: FirebaseNotificationHandler

    @Inject
    lateinit var logger: Logger

    override fun onCreate() {
        super.onCreate()
        // Injection runs right after super.onCreate so the lateinit fields are set before any
        // message or token callback reads them.
        FirebaseNotificationsComponent.get().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val messageId = message.messageId
        val timeInterval = message.sentTime
        logger.log("New message from firebase: $messageId, at time $timeInterval")

        notificationHandler.handle(message)
    }

    override fun onNewToken(token: String) {
        logger.log("New firebase registrationId: $token")
        firebaseNotificationsSubscriber.subscribe(token)
    }

}
