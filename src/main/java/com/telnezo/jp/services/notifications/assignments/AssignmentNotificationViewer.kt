/*
 * Posts the local notification for a graded assignment. show bumps the shared unreviewed counter,
 * builds a notification from the message's title and body, and posts it under one fixed id, so a
 * newer push replaces the one still on screen. A tap brings MainActivity forward with extras
 * naming the assignment screen and id. On API 26 and up, building also registers the channel.
 * buildNotification runs while notify's arguments are evaluated, so the channel exists before the
 * post.
 */
package com.telnezo.jp.services.notifications.assignments

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.telnezo.jp.assignments.R
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.services.my_assignment.MyAssignmentEventsObserver
import com.telnezo.jp.services.notifications.FirebaseNotificationViewer
import unnamed.NotificationChannelSetup

class AssignmentNotificationViewer(private val context: Context) :
    FirebaseNotificationViewer {

    /**
     * Looked up from the context on each access. show reads it once into a local and passes that
     * local into buildNotification.
     */
    private val notificationManager: NotificationManager
        get() {
            return context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }

    private val gson = Gson()

    /**
     * Removes only the notification posted under this viewer's id. The campaign and teacher
     * viewers use other ids.
     */
    fun closeNotifications() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    override fun show(message: RemoteMessage) {
        val notificationService = notificationManager
        val notificationModel = AssignmentNotification(message)

        // Counted once for each shown push before posting, even when the push replaces a
        // notification still showing.
        MyAssignmentEventsObserver.increaseUnreviewedCount()

        notificationService.notify(
            NOTIFICATION_ID,
            buildNotification(notificationModel, notificationService, message.priority).build()
        )
    }

    private fun buildNotification(
        notificationModel: AssignmentNotification,
        notificationManager: NotificationManager,
        priority: Int
    ): NotificationCompat.Builder {

        val title = notificationModel.title
        val message = notificationModel.body

        val notificationIntent = Intent(this.context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // These extras tell MainActivity which screen to open and which assignment to show;
            // the id goes as the Int that MainActivity reads, 0 when the payload has none.
            putExtra("com.telnezo.jp.assignments.START_SCREEN_ID", R.id.nav_my_assignment)
            putExtra("com.telnezo.jp.assignments.ASSIGNMENT_ID", notificationModel.assignmentId?.toIntOrNull() ?: 0)
        }

        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT gives the one pending intent
        // the newest push's extras, so a tap opens the assignment the notification now names.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or flag)

        // Title and body come from the shared model. The message priority is passed straight
        // through to the builder.
        val mBuilder = NotificationCompat.Builder(context, notificationChannel)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(priority)

        // Channel setup runs on every build. Android keeps the user's settings when a channel with
        // an existing id is created again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(notificationChannel)
            NotificationChannelSetup.init()

            val channel = NotificationChannelSetup.assignmentGradedChannel()
            NotificationChannelSetup.configure(channel)
            NotificationChannelSetup.applyDefaults(channel)

            notificationManager.createNotificationChannel(channel)
        }

        return mBuilder
    }

    companion object {
        const val notificationName = "Assignment"
        /**
         * Differs from the campaign and teacher ids, so these three kinds never replace one
         * another.
         */
        const val NOTIFICATION_ID = 4324513
        const val notificationChannel = "AssignmentGradedNotifications"
    }
}
