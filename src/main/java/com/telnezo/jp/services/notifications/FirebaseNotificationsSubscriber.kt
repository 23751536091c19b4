package com.telnezo.jp.services.notifications

interface FirebaseNotificationsSubscriber {

    /**
     * Without a registration id, the implementation fetches the current token from Firebase before
     * sending.
     */
    fun subscribe(registrationId: String? = null)

    fun removeToken()

}
