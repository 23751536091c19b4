/*
 * retrieveData returns the whole Data, so callers get both the StudentAssignmentId and the status
 * from one response.
 */
package com.telnezo.jp.assignments.data.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

class TakeAssignmentResponse(@SerializedName("data") val data: Data) : DataResponse<TakeAssignmentResponse.Data> {

    override fun retrieveData(): Data = data

    data class Data(
            @SerializedName("StudentAssignmentId") val studentAssignmentId: Int,
            @SerializedName("Status") val status: String
    ) {

        /**
         * Matches the status "success" exactly and case-sensitively; any other status reads as
         * false.
         */
        val isSuccess: Boolean
            get() = this.status == "success"

    }
}
