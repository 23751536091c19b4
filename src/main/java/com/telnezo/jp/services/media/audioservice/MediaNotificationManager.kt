/*
 * Publishes the playback notification through ExoPlayer's PlayerNotificationManager, which is
 * bound to a media session token. Text for the notification comes from a MediaControllerCompat on
 * that session, not from the player itself. Callers attach a player with showNotificationForPlayer
 * and detach it with hideNotification, and the supplied listener receives the manager's
 * notification events.
 */
package com.telnezo.jp.services.media.audioservice

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.telnezo.jp.assignments.R
import android.app.PendingIntent

/**
 * The channel id and notification id are passed to the builder and identify the notification that
 * the manager posts and updates.
 */
const val NOW_PLAYING_CHANNEL_ID: String = "com.telnezo.jp.services.media.audioservice.NOW_PLAYING"
const val NOW_PLAYING_NOTIFICATION_ID: Int = 0xb339

/**
 * Helper class to encapsulate code for publishing the player's notification. This also takes care
 * of listening to state changes from the player and updating the notification accordingly.
 */
internal class MediaNotificationManager(
    context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {
    /**
     * A controller on the session token feeds the description adapter, and the channel name and
     * description come from resources. Next, previous and rewind are shown in the compact view
     * over a black, colorized background.
     */
    private val notificationManager: PlayerNotificationManager = run {
        val controller = MediaControllerCompat(context, sessionToken)

        PlayerNotificationManager.Builder(context, NOW_PLAYING_NOTIFICATION_ID, NOW_PLAYING_CHANNEL_ID)
            .apply {
                setMediaDescriptionAdapter(DescriptionAdapter(controller))
                setNotificationListener(notificationListener)
                setChannelNameResourceId(R.string.notification_channel_name)
                setChannelDescriptionResourceId(R.string.notification_channel_description)
            }
            .build().apply {
                setMediaSessionToken(sessionToken)
                setSmallIcon(R.drawable.icon)
                setUseNextActionInCompactView(true)
                setUseNextAction(true)
                setUsePreviousActionInCompactView(true)
                setColor(Color.BLACK)
                setColorized(true)
                setUseRewindActionInCompactView(true)
            }
    }

    /**
     * Attaching a player lets the manager post the notification and keep it updated from that
     * player's state.
     */
    fun showNotificationForPlayer(player: Player) {
        notificationManager.setPlayer(player)
    }

    /**
     * Passing null detaches the player, which makes the manager remove the notification.
     */
    fun hideNotification() {
        notificationManager.setPlayer(null)
    }

    /**
     * Reads title and text from the session controller's current metadata and ignores the player
     * argument; the string templates turn a null title or subtitle into the text "null".
     */
    private inner class DescriptionAdapter(
        private val controller: MediaControllerCompat
    ) : PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentText(player: Player) =
            "${controller.metadata.description.subtitle}"

        override fun getCurrentContentTitle(player: Player) =
            "${controller.metadata.description.title}"

        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            controller.sessionActivity

        override fun getCurrentSubText(player: Player): CharSequence? {
            return null
        }

        /**
         * Returning null means no large icon is shown and the callback is never used.
         */
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // Not using bitmap
            return null
        }
    }
}
