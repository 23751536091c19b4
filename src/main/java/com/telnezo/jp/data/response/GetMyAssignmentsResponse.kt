/*
 * Gson-mapped envelope whose JSON "data" field holds the assignments update, which retrieveData
 * returns unchanged for the DataResponse contract.
 */
package com.telnezo.jp.data.response

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

class GetMyAssignmentsResponse(
    @SerializedName("data")
    val data: MyAssignmentsUpdate
) : DataResponse<MyAssignmentsUpdate> {

    override fun retrieveData(): MyAssignmentsUpdate {
        return data
    }
}
