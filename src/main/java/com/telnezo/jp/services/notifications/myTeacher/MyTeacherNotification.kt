package com.telnezo.jp.services.notifications.myTeacher

import com.google.firebase.messaging.RemoteMessage
import com.telnezo.jp.services.notifications.FirebaseNotification

class MyTeacherNotification(message: RemoteMessage) : FirebaseNotification(message) {

    /**
     * URL of a picture sent with the message: the notification's image, else the payload's image entry.
     */
    val image: String? = message.notification?.imageUrl?.toString() ?: message.data["image"]
}
