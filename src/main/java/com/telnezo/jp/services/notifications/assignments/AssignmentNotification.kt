/*
 * Wraps an FCM message in the shared notification model and adds the assignment id from its data
 * payload.
 */
package com.telnezo.jp.services.notifications.assignments

import com.google.firebase.messaging.RemoteMessage
import com.telnezo.jp.services.notifications.FirebaseNotification

class AssignmentNotification(message: RemoteMessage) : FirebaseNotification(message) {

    val assignmentId: String? = message.data["assignment_id"]

}
