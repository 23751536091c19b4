/*
 * The body nests the assignment under "data" and then "Assignment"; retrieveData removes both
 * layers and returns the Assignment itself.
 */
package com.telnezo.jp.assignments.data.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.data.DataResponse

class GetAssignmentResponse(@SerializedName("data") val data: Data) : DataResponse<Assignment> {

    override fun retrieveData() = data.assignment

    class Data(@SerializedName("Assignment") val assignment: Assignment)
}
