/*
 * Holds a graded assignment's point total and its questions, which Gson reads from the "Points"
 * and "Questions" keys; GradeAssignmentResponse returns it.
 */
package com.telnezo.jp.assignments.data.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.assignments.domain.models.Question
import java.io.Serializable

data class AssignmentResult(
    @SerializedName("Points") val points: Float,
    @SerializedName("Questions") val questions: List<Question>
) : Serializable
