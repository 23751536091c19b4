/*
 * Decides whether a received message should be shown by its paired viewer.
 */
package com.telnezo.jp.services.notifications

import com.google.firebase.messaging.RemoteMessage

interface FirebaseNotificationValidator {

    fun isValid(message: RemoteMessage): Boolean

}
