/*
 * Displays a message after its paired validator in the handler has accepted it.
 */
package com.telnezo.jp.services.notifications

import com.google.firebase.messaging.RemoteMessage

interface FirebaseNotificationViewer {

    fun show(message: RemoteMessage)

}
