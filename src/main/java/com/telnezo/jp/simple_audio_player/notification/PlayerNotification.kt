/*
 * Builder-style contract for a playback notification. The setters for title, subtitle, image and
 * click intents each return a PlayerNotification so calls can be chained. build() then yields the
 * Android Notification, while updatePlayingState adjusts the play/pause display.
 */
package com.telnezo.jp.simple_audio_player.notification

import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap

interface PlayerNotification {

    fun build(): Notification
    fun setBitmap(bitmap: Bitmap): PlayerNotification
    fun setSubtitle(subtitle: String): PlayerNotification
    fun setTitle(title: String): PlayerNotification
    /**
     * Unlike the setters it returns nothing, so it cannot end a chain.
     */
    fun updatePlayingState(isPlaying: Boolean)
    fun setOnClickPlayIntent(onClickPlayIntent: PendingIntent): PlayerNotification
    fun setOnClickNextIntent(onClickNextIntent: PendingIntent): PlayerNotification
    fun setOnClickPrevIntent(onClickPrevIntent: PendingIntent): PlayerNotification
    fun setOnClickCancelIntent(onClickCancelIntent: PendingIntent): PlayerNotification
    fun setOnClickNotificationIntent(onClickNotificationIntent: PendingIntent): PlayerNotification
}
