/*
 * Holds one assignment as read by Gson from the JSON keys named in the annotations, and is
 * Serializable as a whole. Its HTML description is turned into cleaned text and a list of image
 * URLs through DescriptionParser. Each result is parsed on first read and then cached on that
 * instance. The raw status string is also mapped onto the Status enum.
 */
package com.telnezo.jp.assignments.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Assignment constructor(
    @SerializedName(value = "AssignmentId")
    val id: Int,

    @SerializedName(value = "Title")
    val title: String,

    @SerializedName(value = "Description")
    val description: String,

    @SerializedName(value = "Status")
    val status: String?,

    @SerializedName(value = "Hash")
    val hash: String,

    @SerializedName(value = "Locked")
    val isLocked: Boolean,

    @SerializedName(value = "HandGraded")
    val isHandGraded: Boolean,

    @SerializedName(value = "Completed")
    var isCompleted: Boolean,

    @SerializedName(value = "IsRetake")
    val isRetake: Boolean,

    @SerializedName(value = "SkippableQuestions")
    val isSkippableQuestions: Boolean,

    @SerializedName(value = "MultipleChoiceQuestionsOnly")
    val isMultipleChoiceQuestionsOnly: Boolean,

    @SerializedName(value = "CompletionDate")
    val completionDate: String? = null,

    @SerializedName(value = "GradingDate")
    val gradingDate: String? = null,

    @SerializedName(value = "AssignedDate")
    val assignedDate: String? = null,

    @SerializedName(value = "TotalCountOfQuestions")
    val countOfQuestions: Int,

    @SerializedName(value = "Points")
    val points: Float,

    @SerializedName(value = "MaxPoints")
    val maxPoints: Float,

    @SerializedName(value = "TutorName")
    val tutorName: String?,

    @SerializedName(value = "TutorImage")
    val tutorImage: String?,

    @SerializedName(value = "Questions")
    val questions: List<Question>,

    @SerializedName(value = "Links") val links: List<Link>
) : Serializable {
    enum class Status {
        NEVER_ASSIGNED, NEW, READY, GRADED, OVERDUE
    }

    // The cache is declared in the class body, so it is outside the data class's equals, hashCode
    // and copy. An instance made by copy starts with an empty cache and parses again.
    private var cachedDescriptionWithoutMedia: String? = null
    val descriptionWithoutMedia: String
        get() {
            // Parsing runs on the first read only; description is a val, so the cached text cannot
            // go stale.
            if (cachedDescriptionWithoutMedia == null) {
                cachedDescriptionWithoutMedia =
                    with(DescriptionParser) { description.fetchCleanedDescription() }
            }
            return cachedDescriptionWithoutMedia!!
        }

    private var cachedImages: List<String>? = null
    val images: List<String>
        get() {
            if (cachedImages == null)
                // Holds image src values in document order, computed once per instance just like
                // the cleaned description.
                cachedImages = with(DescriptionParser) { description.fetchImages() }
            return cachedImages!!
        }

    // True only when the assignment is both completed and flagged as a retake; isCompleted is a
    // var, so the answer changes if that flag is updated locally.
    fun isNeedToRetake(): Boolean {
        return isCompleted && isRetake
    }

    // Uses an exact, case-sensitive match against the constants below; null or any other value,
    // for example "New", falls to NEVER_ASSIGNED.
    val statusEnum: Status
        get() = when (status) {
            STATUS_NEW -> Status.NEW
            STATUS_OVERDUE -> Status.OVERDUE
            STATUS_READY -> Status.READY
            STATUS_GRADED -> Status.GRADED
            else -> Status.NEVER_ASSIGNED
        }

    companion object {
        const val STATUS_NEW = "new"
        const val STATUS_OVERDUE = "overdue"
        const val STATUS_READY = "ready"
        const val STATUS_GRADED = "graded"

    }
}
