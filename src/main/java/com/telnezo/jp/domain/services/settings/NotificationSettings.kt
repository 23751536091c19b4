/*
 * Keeps three notification flags in Preferences in step with the server: campaign, my-teacher and
 * assessment-graded. Each flag has a UTC update time stored as epoch milliseconds. update fetches
 * the server copy and compares the newest timestamp on each side, then either overwrites the local
 * flags or pushes them with sendCurrentSettings, which saves the times the server returns. Both
 * run as coroutines in this object's own scope, and reset clears the stored values and cancels
 * that scope.
 */
package com.telnezo.jp.domain.services.settings

import com.google.common.primitives.UnsignedLongs
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.data.request.GetNotificationSettingsRequest
import com.telnezo.jp.data.request.GetNotificationSettingsRequestHandler
import com.telnezo.jp.data.request.SetNotificationSettingsRequest
import com.telnezo.jp.data.request.SetNotificationSettingsRequestHandler
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NotificationSettings(
    internetConnectionService: InternetConnectionService,
    private val preferences: Preferences,
    account: Account,
    private val logger: Logger,
    dispatchers: CoroutineDispatchers
) : CoroutineScope {
    private val api = InnovativeApplication.instance.component.innovativeAPI

    /**
     * The handler is created on first use, so constructing this object builds no request handler
     * until update or sendCurrentSettings runs.
     */
    private val getNotificationSettingsRequestHandler: GetNotificationSettingsRequestHandler by lazy {
        GetNotificationSettingsRequestHandler(api, internetConnectionService, account)
    }

    private val setNotificationSettingsRequestHandler: SetNotificationSettingsRequestHandler by lazy {
        SetNotificationSettingsRequestHandler(api, internetConnectionService, account)
    }

    private val job = Job()
    /**
     * Every launch here runs on the io dispatcher as a child of job, so cancelling job in reset
     * stops all of them.
     */
    override val coroutineContext = dispatchers.io + job

    /**
     * Server times arrive as UTC text, so "1970-01-01 00:00:01" parses to 1000 ms whatever the
     * device time zone is.
     */
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun update() {
        launch {
            try {
                val data =
                    getNotificationSettingsRequestHandler.handle(GetNotificationSettingsRequest())
                logger.info("NotificationSettings successfully updated")

                // A missing timestamp counts as 0, the oldest possible time.
                val dataIsCampaignUpdatedAt = data.isCampaignUpdatedAtUtc?.let {
                    format.parse(it)?.time
                } ?: 0L

                val dataIsAssessmentGradedUpdatedAt = data.isAssessmentGradedUpdatedAtUtc?.let {
                    format.parse(it)?.time
                } ?: 0L

                val dataIsMyTeacherUpdatedAt = data.isMyTeacherUpdatedAtUtc?.let {
                    format.parse(it)?.time
                } ?: 0L

                // The decision uses only the newest of the three times on each side, so a single
                // newer server time replaces all three local flags.
                val maxFetchedTime = UnsignedLongs.max(
                    dataIsAssessmentGradedUpdatedAt,
                    dataIsCampaignUpdatedAt,
                    dataIsMyTeacherUpdatedAt
                )

                val maxCurrentTime = UnsignedLongs.max(
                    preferences.getNotificationIsCampaignUpdatedAt(),
                    preferences.getNotificationIsAssessmentGradedUpdatedAt(),
                    preferences.getNotificationIsMyTeacherUpdatedAt()
                )

                // For example, server 5000 against local 3000 means server values win, and 3000
                // against 5000 means local values are sent. Equal non-zero times do nothing.
                if (maxFetchedTime > maxCurrentTime) {
                    // The server sends each flag as a number, and any value above zero means on.
                    preferences.setNotificationIsCampaign(data.isCampaign > 0)
                    preferences.setNotificationIsMyTeacher(data.isMyTeacher > 0)
                    preferences.setNotificationIsAssessmentGraded(data.isAssessmentGraded > 0)

                    // Storing the server's times means the next update sees equal times and does
                    // not apply these values again.
                    preferences.setNotificationIsCampaignUpdatedAt(dataIsCampaignUpdatedAt)
                    preferences.setNotificationIsAssessmentGradedUpdatedAt(dataIsAssessmentGradedUpdatedAt)
                    preferences.setNotificationIsMyTeacherUpdatedAt(dataIsMyTeacherUpdatedAt)
                } else if (maxFetchedTime < maxCurrentTime ||
                    (maxFetchedTime == 0L && maxFetchedTime == maxCurrentTime)
                ) {
                    // Local settings are newer, or neither side has a timestamp yet: push local values
                    sendCurrentSettings()
                }

            } catch (e: Exception) {
                // A failed fetch or an unparsable time leaves preferences untouched, because every
                // write comes after the parsing.
                logger.error("getNotificationSettings error")
                logger.logException(e)
            }
        }
    }

    fun reset() {
        preferences.setNotificationIsAssessmentGraded(false)
        preferences.setNotificationIsAssessmentGradedUpdatedAt(0L)
        preferences.setNotificationIsCampaign(false)
        preferences.setNotificationIsCampaignUpdatedAt(0L)
        preferences.setNotificationIsMyTeacher(false)
        preferences.setNotificationIsMyTeacherUpdatedAt(0L)

        // Once job is cancelled, any later launch on this object starts already cancelled, so
        // update and sendCurrentSettings do nothing afterwards.
        job.cancel(null)
    }

    /**
     * Sends the local flags in campaign, my-teacher, assessment-graded order. When update calls
     * this, it runs as a separate coroutine that update does not wait for.
     */
    fun sendCurrentSettings() {
        launch {
            try {
                val data = setNotificationSettingsRequestHandler.handle(
                    SetNotificationSettingsRequest(
                        preferences.getNotificationIsCampaign(),
                        preferences.getNotificationIsMyTeacher(),
                        preferences.getNotificationIsAssessmentGraded()
                    )
                )

                // The server's returned times replace the local ones, so both sides hold the same
                // newest time. If one parse throws, any times written before it stay.
                preferences.setNotificationIsCampaignUpdatedAt(format.parse(data.isCampaignUpdatedAtUtc).time)
                preferences.setNotificationIsAssessmentGradedUpdatedAt(format.parse(data.isAssessmentGradedUpdatedAtUtc).time)
                preferences.setNotificationIsMyTeacherUpdatedAt(format.parse(data.isMyTeacherUpdatedAtUtc).time)

                logger.info("NotificationSettings successfully updated")

            } catch (e: Exception) {
                logger.error("setNotificationSettings error")
                logger.logException(e)
            }
        }
    }
}
