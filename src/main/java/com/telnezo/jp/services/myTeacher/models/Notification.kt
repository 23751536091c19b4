/*
 * Gson-mapped notification that also acts as a ChatElement, so it can sit in a chat list as a
 * message from the site, timed by its notification date.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Notification(
    @SerializedName("id") val id: String,
    @SerializedName("message") val message: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("type") val type: String? = "Alert",
    @SerializedName("notification_date") val notificationDate: Long,
    @SerializedName("readed") var readed: Int,
    @SerializedName("ttl") var ttl: String?
): ChatElement, Serializable {

  override val fullName: String
    get() = ""

  override val time: Long
    get() = notificationDate

  /**
   * Every notification counts as coming from the site, never from tutor or user, and its fullName
   * is always empty.
   */
  override val isFromSite: Boolean get() = true
  override val isFromTutor: Boolean get() = false
  override val isFromUser: Boolean get() = false

  /**
   * Type checks ignore case, so "alert" matches; a null type matches none of the three.
   */
  fun isAlert(): Boolean = type.equals(ALERT, ignoreCase = true)
  fun isAnnouncment(): Boolean = type.equals(ANNOUNCMENT, ignoreCase = true)
  fun isReminder(): Boolean = type.equals(REMINDER, ignoreCase = true)

  companion object {
    const val ALERT = "Alert"
    const val ANNOUNCMENT = "Announcement"
    const val REMINDER = "Reminder"
  }
}
