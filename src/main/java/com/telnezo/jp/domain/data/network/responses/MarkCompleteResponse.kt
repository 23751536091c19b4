/*
 * Gson model for a reply that reports success as a Boolean read from data.success.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

class MarkCompleteResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("errors")
    val errors: List<String>? = null
) : DataResponse<Boolean> {
    /**
     * Gives null when the reply has no data object; otherwise it gives that object's success flag.
     */
    override fun retrieveData(): Boolean? {
        return data?.success
    }

    /**
     * Every parameter has a default, so a data object without success reads as false.
     */
    class Data(
        @SerializedName("success")
        val success: Boolean = false
    )
}
