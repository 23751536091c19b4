/*
 * Schedules one campaign notification for a fixed day that is hard-coded in getNotificationDate.
 * The local hour is chosen from the device's time zone. schedule checks eligibility, finds the
 * delay until that moment and enqueues one WorkManager job only if the moment is still in the
 * future.
 */
package com.telnezo.jp.domain.purchases.notifications

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.domain.purchases.isIneligible

import java.util.Calendar
import java.util.concurrent.TimeUnit

class CampaignNotificationScheduler(private val subscription: Subscription) {
    private fun getNotificationDate(): Long {
        val date = Calendar.getInstance()
        // The hour is picked from the raw UTC offset in whole hours. For example, +3 gives 18:00,
        // -6 gives 9:00, and +9 or anything below -12 gives 20:00.
        val hour = when (date.timeZoneOffset()) {
            in -12..-5 -> 9
            in -4..1 -> 14
            in 2..7 -> 18
            else -> 20
        }
        // Seconds and milliseconds are not reset, so they keep the values from the current time.
        date.set(2020, 11, 15, hour, 0)
        return date.timeInMillis
    }

    private fun getNotificationDelay(): Long {
        val delayDate = getNotificationDate()
        val currentDate = Calendar.getInstance()

        return delayDate - currentDate.timeInMillis
    }

    private fun scheduleNotification(delay: Long) {
        val notificationWork = OneTimeWorkRequest.Builder(CampaignNotificationWork::class.java).apply {
            setInitialDelay(delay, TimeUnit.MILLISECONDS)
        }.build()

        // Using a fixed unique name with REPLACE means that calling schedule again replaces any
        // pending job instead of adding a second one.
        WorkManager.getInstance().beginUniqueWork(
            "NOTIFICATION_WORK",
            ExistingWorkPolicy.REPLACE,
            notificationWork
        ).enqueue()
    }

    fun schedule() {
        if (subscription.isIneligible()) return

        val delay = getNotificationDelay()

        // Once the target moment has passed, the delay is zero or negative and nothing is
        // scheduled.
        if (delay <= 0) return
        scheduleNotification(delay)
    }
}
