/*
 * Dispatches each message to every validator and viewer pair in list order, showing it through
 * each viewer whose validator accepts it.
 */
package com.telnezo.jp.services.notifications

import com.google.firebase.messaging.RemoteMessage
import com.telnezo.jp.utils.Logger
import kotlin.Pair

class FirebaseNotificationHandlerImpl(
    private val subscribers: List<Pair<FirebaseNotificationValidator, FirebaseNotificationViewer>>,
    private val logger: Logger
) : FirebaseNotificationHandler {

    override fun handle(message: RemoteMessage) {
        for ((validator, viewer) in subscribers) {
            // An exception from one pair is only logged, so the remaining pairs are still checked.
            try {
                if (validator.isValid(message)) {
                    viewer.show(message)
                }
            } catch (e: Exception) {
                logger.log("Error while trying to show FirebaseNotification: ${e.message}")
            }
        }
    }
}
