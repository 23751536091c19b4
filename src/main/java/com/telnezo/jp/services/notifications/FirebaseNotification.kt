/*
 * Wraps a RemoteMessage whose title and body come from its notification part; both are null when
 * that part is absent, and subclasses may override them.
 */
package com.telnezo.jp.services.notifications

import com.google.firebase.messaging.RemoteMessage

abstract class FirebaseNotification(val message: RemoteMessage) {

    open val title: String?
        get() = message.notification?.title

    open val body: String?
        get() = message.notification?.body

}
