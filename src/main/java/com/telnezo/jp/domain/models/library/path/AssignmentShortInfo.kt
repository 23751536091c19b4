/*
 * Holds an assignment summary read by Gson that also acts as a PathwayListItem. It maps that
 * interface onto its own fields: number becomes the sort key, _title the title and locked the lock
 * state. Duration is fixed at zero, and the checked state always reads false.
 */
package com.telnezo.jp.domain.models.library.path

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.presentation.screens.pathway.PathwayListItem

data class AssignmentShortInfo(
    @SerializedName("AssignmentId")
    var id: Int,
    @SerializedName("Title")
    var _title: String,
    @SerializedName("Locked")
    var locked: Boolean,
    @SerializedName("HandGraded")
    var handGraded: Boolean,
    @SerializedName("Number")
    var number: Int,
    @SerializedName("Hash")
    var hash: String? = null,

    @SerializedName("Completed")
    var completed: Boolean = false,
    @SerializedName("CompletionDate")
    var completionDate: String? = null,
    @SerializedName("Status")
    var status: String? = null,
    @SerializedName("RetakeAllowed")
    var retakeAllowed: Boolean = false,
    @SerializedName("MultipleChoiceQuestionsOnly")
    var multipleChoiceQuestionsOnly: Boolean,
    @SerializedName("TotalCountOfQuestions")
    var questionsCount: Int = 0,

    @SerializedName("Points")
    var points: Float = 0f,
    @SerializedName("MaxPoints")
    var maxPoints: Float = 0f
) : PathwayListItem {
    /**
     * List ordering follows the Number value sent with the assignment.
     */
    override val sortingNumber: Int
        get() = number
    override val title: String
        get() = _title
    /**
     * Always 0, because assignments carry no duration.
     */
    override val duration: Int
        get() = 0

    override val isLocked: Boolean
        get() = locked

    // Assignments are never checked; the setter ignores the value
    override var isChecked: Boolean
        get() = false
        set(value) {}

    /**
     * True only when status is exactly "ready" (case-sensitive); a null or any other status gives
     * false.
     */
    val isGrading: Boolean get() = status == "ready"
}
