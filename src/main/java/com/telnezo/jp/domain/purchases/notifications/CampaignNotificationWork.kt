/*
 * Runs as a WorkManager job and posts a sale notification that opens the upgrade screen. doWork
 * calls sendNotification. That method builds the intent, then starts a GlobalScope coroutine,
 * which fetches the current campaign and switches to the main thread to build the channel and the
 * notification. doWork does not wait for that coroutine, so the job reports success before the
 * notification is actually posted.
 */
package com.telnezo.jp.domain.purchases.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.assignments.R
import com.telnezo.jp.domain.purchases.CampaignsProvider
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.utils.expansions.discardDecimalZeroIfNeed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CampaignNotificationWork(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    /**
     * Resolved only on first use, from the application's component graph.
     */
    private val campaignProvider: CampaignsProvider by lazy {
        InnovativeApplication.instance.component.campaignsProvider
    }

    private fun sendNotification() {
        val intent = Intent(applicationContext, UpgradeAccountActivity::class.java)
        // Set the Activity to start in a new, empty task
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Passes this worker's own id to the upgrade screen under the NOTIFICATION_ID key.
        intent.putExtra(NOTIFICATION_ID, id)
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The coroutine outlives doWork. Exceptions thrown inside it are not caught by the try
        // block in doWork.
        GlobalScope.launch {
            val campaign = campaignProvider.getCampaign()
            // Falls back to 50 percent when no campaign is returned or it has no
            // maxDiscountPercent.
            val maxDiscount = campaign?.maxDiscountPercent ?: 50f

            withContext(Dispatchers.Main) {
                val channelId = "Campaigns"
                val title = "Give yourself the gift of fluency \uD83C\uDF81"
                val text =
                    "Learn a new language fast! Tap to get ${maxDiscount.discardDecimalZeroIfNeed()}% OFF with our Holiday Sale. Ends soon!"
                // Request code 0 together with the same intent target means a later notification
                // reuses this PendingIntent. FLAG_IMMUTABLE is passed only from API 23, where it
                // exists.
                val pendingIntent =
                    PendingIntent.getActivity(
                        applicationContext,
                        0,
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                val builder =
                    NotificationCompat.Builder(applicationContext, channelId).apply {
                        setSmallIcon(R.drawable.icon)
                        setContentTitle(title)
                        setContentText(text)
                        setDefaults(NotificationCompat.DEFAULT_ALL)
                        setContentIntent(pendingIntent)
                        setAutoCancel(true)
                        setPriority(NotificationCompat.PRIORITY_MAX)
                    }
                // Channels exist only from Android O. Creating a channel with an id that already
                // exists does not add a second one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setChannelId(channelId)
                    val channel =
                        NotificationChannel(
                            channelId,
                            "Holiday Sale",
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    channel.enableLights(true)
                    channel.enableVibration(true)
                    notificationManager.createNotificationChannel(channel)
                }
                // Every run uses the same fixed id, so a new notification replaces the earlier one
                // instead of stacking.
                notificationManager.notify(notificationID, builder.build())
            }
        }
    }

    override fun doWork(): Result {
        // Only the synchronous part of sendNotification is covered here: building the intent and
        // launching the coroutine.
        try {
            sendNotification()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Success is reported even after an exception, so WorkManager never retries this job.
        return Result.success()
    }

    companion object {
        /**
         * Intent extra key, separate from notificationID, which is the id used to post the
         * notification.
         */
        const val NOTIFICATION_ID = "notification_id"
        const val notificationID = 12561
    }
}
