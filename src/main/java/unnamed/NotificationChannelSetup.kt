package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationViewer
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationViewer
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer

/**
 * The notification channels of the push-notification viewers: assignment graded, campaign and
 * tutor chat. [init] builds them once; each viewer then configures its channel and registers it.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelSetup {

    private val channels = HashMap<String, NotificationChannel>()

    fun init() {
        if (channels.isNotEmpty()) return
        listOf(
            AssignmentNotificationViewer.notificationChannel to AssignmentNotificationViewer.notificationName,
            CampaignNotificationViewer.notificationChannel to CampaignNotificationViewer.notificationName,
            MyTeacherFirebaseNotificationViewer.notificationChannel to MyTeacherFirebaseNotificationViewer.notificationName
        ).forEach { (id, name) ->
            channels[id] = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
        }
    }

    fun assignmentGradedChannel(): NotificationChannel = channel(AssignmentNotificationViewer.notificationChannel)

    fun campaignChannel(): NotificationChannel = channel(CampaignNotificationViewer.notificationChannel)

    fun myTeacherChannel(): NotificationChannel = channel(MyTeacherFirebaseNotificationViewer.notificationChannel)

    /** The channel's description is its name. */
    fun configure(channel: NotificationChannel) {
        channel.description = channel.name.toString()
    }

    /** Lights, vibration and the launcher badge are on. */
    fun applyDefaults(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)
    }

    private fun channel(id: String): NotificationChannel {
        init()
        return channels.getValue(id)
    }
}
