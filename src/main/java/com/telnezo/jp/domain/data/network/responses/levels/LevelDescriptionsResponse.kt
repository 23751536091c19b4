/*
 * Models a Gson-parsed reply listing levels; status and code stay readable, but only the payload
 * reaches DataResponse callers.
 */
package com.telnezo.jp.domain.data.network.responses.levels

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

data class LevelDescriptionsResponse(
    @SerializedName("status") var status : String? = null,
    @SerializedName("code") var statusCode : Int? = null,
    @SerializedName("payload") var payload : List<LevelInfo> = listOf()
): DataResponse<List<LevelInfo>> {

    /**
     * Empty when the reply omits payload.
     */
    override fun retrieveData(): List<LevelInfo> {
        return payload
    }
}
