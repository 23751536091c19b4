package com.telnezo.jp.services.notifications.myTeacher

import com.google.firebase.messaging.RemoteMessage
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.services.notifications.FirebaseNotificationValidator

class MyTeacherNotificationValidator(
    private val account: Account,
    private val language: Language
) : FirebaseNotificationValidator {

    /**
     * Accepts only payloads whose notification_type is all101 and type is chat_message, the tutor
     * chat's event of a new message; a missing key yields false.
     */
    override fun isValid(message: RemoteMessage): Boolean = try {
        val productMatch = message.data["notification_type"] == "all101"
        val typeMatch = message.data["type"] == "chat_message"

        productMatch && typeMatch
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

}
