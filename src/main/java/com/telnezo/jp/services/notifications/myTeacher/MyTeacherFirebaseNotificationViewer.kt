/*
 * Shows a teacher-chat push as a local notification that opens MyTeacherActivity, unless the chat
 * screen flag says the chat is already visible. The text is set in a big-text style so long
 * messages can expand. If the payload names an image, the image is downloaded synchronously and
 * replaces that style with a big-picture style plus a large icon. On API 26 and up, the build also
 * registers the channel before notify posts it. All teacher pushes share one id, so each new one
 * replaces the previous one.
 */
package com.telnezo.jp.services.notifications.myTeacher

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.telnezo.jp.assignments.R
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.presentation.screens.myTeacher.chat.isMyTeacherChatShown
import com.telnezo.jp.services.notifications.FirebaseNotificationViewer
import java.net.URL
import unnamed.NotificationChannelSetup

class MyTeacherFirebaseNotificationViewer(
    private val context: Context
) : FirebaseNotificationViewer {

    /**
     * A getter, so every access queries the context again. show reads it once and hands that value
     * to buildNotification.
     */
    private val notificationManager: NotificationManager
        get() = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    fun closeNotifications() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun show(message: RemoteMessage) {
        // While the chat is on screen the push is dropped, not kept for later, and nothing is
        // posted or counted.
        if (isMyTeacherChatShown) {
            return
        }

        val notificationService = notificationManager

        notificationService.notify(
            NOTIFICATION_ID,
            buildNotification(MyTeacherNotification(message), notificationService, message.priority).build()
        )
    }

    private fun buildNotification(
        notificationModel: MyTeacherNotification,
        notificationManager: NotificationManager,
        priority: Int
    ): NotificationCompat.Builder {

        val title = notificationModel.title
        val message = notificationModel.body

        val intent = Intent(this.context, MyTeacherActivity::class.java)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(this.context, 0, intent, flag)

        val mBuilder = NotificationCompat.Builder(context, notificationChannel)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title)
            .setContentText(message)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // Lets a long body expand in the shade. addImageToNotificationIfNeed may later replace
        // this style when an image loads.
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message)
        mBuilder.setStyle(bigTextStyle)

        // Same effect as setPriority on the builder, applied after the style is set.
        mBuilder.priority = priority

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(notificationChannel)
            NotificationChannelSetup.init()

            val channel = NotificationChannelSetup.myTeacherChannel()
            NotificationChannelSetup.configure(channel)
            NotificationChannelSetup.applyDefaults(channel)

            notificationManager.createNotificationChannel(channel)
        }

        return addImageToNotificationIfNeed(notificationModel, mBuilder)
    }

    private fun addImageToNotificationIfNeed(
        notificationModel: MyTeacherNotification,
        notification: NotificationCompat.Builder
    ): NotificationCompat.Builder {
        // With no image in the payload, the builder is returned with the big-text style as it is.
        val image = notificationModel.image ?: return notification

        try {
            // Opens the URL and decodes it on the calling thread, which waits until the download
            // ends. use closes the stream even when decoding throws.
            val bitmap = URL(image).openStream().use { BitmapFactory.decodeStream(it) }
            notification.setLargeIcon(bitmap)

            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.bigPicture(bitmap)
            // Hides the large icon in the expanded view so only the big picture shows there. The
            // collapsed view still shows the large icon.
            bigPictureStyle.bigLargeIcon(null as Bitmap?)
            notification.setStyle(bigPictureStyle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return notification
    }

    companion object {
        const val notificationName = "My Teacher Chat"
        /**
         * Differs from the assignment and campaign ids, so a teacher push replaces only an earlier
         * teacher notification.
         */
        const val NOTIFICATION_ID = 4324511
        const val notificationChannel = "MyTeacherNotifications"
    }
}
