/*
 * Shows a campaign push as a local notification that opens UpgradeAccountActivity when tapped.
 * show wraps the message in CampaignNotification and builds the notification. On API 26 and up,
 * the build also creates the channel before notify posts it. Every campaign push reuses one fixed
 * id, so only the latest one stays visible. Tapping clears the notification.
 */
package com.telnezo.jp.services.notifications.campaign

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
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.services.notifications.FirebaseNotificationViewer
import unnamed.NotificationChannelSetup

class CampaignNotificationViewer(private val context: Context) : FirebaseNotificationViewer {

    private val notificationManager: NotificationManager
        get() {
            return context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }

    private val gson = Gson()

    /**
     * Cancels only the campaign notification's id and leaves the other kinds alone.
     */
    fun closeNotifications() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    override fun show(message: RemoteMessage) {
        val notificationService = notificationManager

        notificationService.notify(
            NOTIFICATION_ID,
            buildNotification(CampaignNotification(message), notificationService, message.priority).build()
        )
    }

    private fun buildNotification(
        notificationModel: CampaignNotification,
        notificationManager: NotificationManager,
        priority: Int
    ): NotificationCompat.Builder {

        val title = notificationModel.title
        val message = notificationModel.body

        // The intent carries no extras. Because every push builds the same intent, the pending
        // intent with request code 0 needs no FLAG_UPDATE_CURRENT.
        val intent = Intent(this.context, UpgradeAccountActivity::class.java)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(this.context, 0, intent, flag)

        val mBuilder = NotificationCompat.Builder(context, notificationChannel)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(priority)

        // The builder is tied to the notificationChannel id. On API 26 and up, a notification is
        // only shown once a channel is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(notificationChannel)
            NotificationChannelSetup.init()

            val channel = NotificationChannelSetup.campaignChannel()
            NotificationChannelSetup.configure(channel)
            NotificationChannelSetup.applyDefaults(channel)

            notificationManager.createNotificationChannel(channel)
        }

        return mBuilder
    }

    companion object {
        const val notificationName = "Campaign"
        /**
         * Its own id, so a campaign push never replaces an assignment or teacher notification.
         */
        const val NOTIFICATION_ID = 4324512
        const val notificationChannel = "CampaignNotifications"
    }
}
