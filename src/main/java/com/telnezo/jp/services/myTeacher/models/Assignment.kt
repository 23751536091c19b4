/*
 * Models one assignment as a chat item, filled by Gson from the JSON keys in the annotations.
 * Through ChatElement it supplies a cached name, the notification time and fixed sender flags, and
 * it tests status against four string constants.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

data class Assignment(
   @SerializedName("id") var id: String,
   @SerializedName("assignment_id") val assignmentId: Int = 0,
   @SerializedName("name") val name: String = "",
   @SerializedName("body") val body: String? = null,
   @SerializedName("type") val type: String? = null,
   @SerializedName("notification_date") val notificationDate: Long,
   @SerializedName("readed") val readed: Int,
   @SerializedName("first_name") val firstName: String = "",
   @SerializedName("last_name") val lastName: String = "",
   @SerializedName("photo") val photo: String? = null,
   @SerializedName("studentAssignmentId") val studentAssignmentId: Int = 0,
   @SerializedName("hash") val hash: String,
   @SerializedName("status") var status: String = RUN,
   @SerializedName("url") val url: String? = null,
   @SerializedName("allPoints") val allPoints: Int = 0,
   @SerializedName("statusPoints") val statusPoints: String = "0",
   @SerializedName("dateFinished") val dateFinished: Long,
   @SerializedName("dateCompleted") val dateCompleted: Long
) : ChatElement {

    private var _fullName: String? = null
    
    override val fullName: String
        get() {
            // Built on first read from the first and last name joined by a space, then reused; for
            // example "Ann" and "" give "Ann ".
            if (_fullName == null) _fullName = "$firstName $lastName"
            return _fullName!!
        }

    override val time get() = notificationDate

    /**
     * An assignment always counts as sent by the tutor, never by the site or the user.
     */
    override val isFromSite = false
    override val isFromTutor get() = true
    override val isFromUser = false

    /**
     * Each check is an exact string match, so a status outside the four constants makes all four
     * false.
     */
    val isRun get() = status == RUN
    val isAwaitingGrading get() = status == AWAITING_GRADING
    val isHasLapsed get() = status == HAS_LAPSED
    val isGradeAssigned get() = status == GRADE_ASSIGNED

    /**
     * These are the status strings matched against the JSON field; RUN is also the default.
     */
    companion object {
        const val RUN = "run"
        const val AWAITING_GRADING = "awaitingGrading"
        const val HAS_LAPSED = "hasLapsed"
        const val GRADE_ASSIGNED = "gradeAssigned"
    }

}
