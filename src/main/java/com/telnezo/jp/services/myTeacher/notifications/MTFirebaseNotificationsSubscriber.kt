package com.telnezo.jp.services.myTeacher.notifications

/**
 * Registers the device's Firebase token with the tutor-chat server.
 */
interface MTFirebaseNotificationsSubscriber {

    /**
     * With null, the current token is fetched from Firebase before sending.
     */
    fun subscribe(registrationId: String? = null)
}
