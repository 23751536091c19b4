package com.telnezo.jp.services.notifications

import com.google.firebase.messaging.RemoteMessage

/**
 * Title and body are null when the message has no notification payload.
 */
abstract class FirebaseNotification(val message: RemoteMessage) {

    open fun getTitle(): String? {
        return message.notification?.title
    }

    open fun getBody(): String? {
        return message.notification?.body
    }

}
