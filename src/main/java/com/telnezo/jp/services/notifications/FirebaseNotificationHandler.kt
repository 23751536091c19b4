/*
 * Contract for processing one received Firebase message, called by the messaging service.
 */
package com.telnezo.jp.services.notifications

import com.google.firebase.messaging.RemoteMessage

interface FirebaseNotificationHandler {

    fun handle(message: RemoteMessage)

}
