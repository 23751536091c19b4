/*
 * Holds one assignment read from JSON, with keys matched by the Gson names, and derives values for
 * ordering from it: a sort date, 0/1 weights for read-graded state and progress, and a mapping of
 * the status text onto Assignment.Status.
 */
package com.telnezo.jp.domain.models.my_assignment

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.assignments.domain.models.Assignment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class MyAssignment(
    @SerializedName("assignment_id")
    val id: Int,

    @SerializedName("name")
    val title: String,

    @SerializedName("status")
    val status: String?,

    @SerializedName("completion_date")
    val completionDate: String? = null,

    @SerializedName("grading_date")
    val gradingDate: String? = null,

    @SerializedName("opening_date")
    val openingDate: String? = null,

    @SerializedName("creation_date")
    val creationDate: String? = null,

    @SerializedName("progress")
    val progress: Int?,

    @SerializedName("is_read_granded")
    val isReadGraded: Boolean,

    var sortingWeight: Int = 0,
    var progressWeight: Int = 0
) {
    /**
     * Both strings are parsed with the yyyy-MM-dd HH:mm:ss pattern in the US locale. The opening
     * date is returned when it is set, otherwise the creation date. A string that does not match
     * the pattern makes parse throw.
     */
    fun getDateForSorting(): Date {
        val locale = Locale.US
        val pattern = "yyyy-MM-dd HH:mm:ss"
        val simpleDateFormat = SimpleDateFormat(pattern, locale)
        val date0 = simpleDateFormat.parse(openingDate ?: "0000-00-00 00:00:00")
        val date2 = simpleDateFormat.parse(creationDate ?: "0000-00-00 00:00:00")
        return if (openingDate != null) date0!! else date2!!
    }

    fun getIsReadGradedByInt() = if (isReadGraded) 1 else 0

    /**
     * A null progress gives 1, 60 gives 0 and 61 gives 1.
     */
    fun getProgressByWeight() = if (progress != null && progress <= 60) 0 else 1

    /**
     * A null or unlisted status gives NEVER_ASSIGNED.
     */
    fun getAssignmentStatus(): Assignment.Status = when (status) {
        "graded" -> Assignment.Status.GRADED
        "overdue" -> Assignment.Status.OVERDUE
        "new" -> Assignment.Status.NEW
        "ready" -> Assignment.Status.READY
        else -> Assignment.Status.NEVER_ASSIGNED
    }
}
