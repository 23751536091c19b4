/*
 * Gson reads the body's "data" and then "Result" object into an AssignmentResult, and retrieveData
 * returns that result without the wrappers.
 */
package com.telnezo.jp.assignments.data.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

class GradeAssignmentResponse(@SerializedName("data") val data: Data) : DataResponse<AssignmentResult> {
    override fun retrieveData(): AssignmentResult = data.result

    data class Data(
        @SerializedName("Result") val result: AssignmentResult
    )
}
