/*
 * Gson reads the body's "data" object into Data, and retrieveData hands back that Data whole, so
 * callers read its status.
 */
package com.telnezo.jp.assignments.data.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

class CompleteAssignmentResponse(@SerializedName("data") val data: Data) : DataResponse<CompleteAssignmentResponse.Data> {

    override fun retrieveData(): Data = data

    data class Data(@SerializedName("Status") val status: String) {

        /**
         * True only when the status is exactly "success", compared case-sensitively; "Success" or
         * any other value gives false.
         */
        val isSuccess: Boolean get() = this.status == "success"
    }
}
