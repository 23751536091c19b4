/*
 * Gson maps the JSON "data" field to the level list, and retrieveData() returns that list
 * unchanged.
 */
package com.telnezo.jp.domain.services.level.requestHandlers

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.services.level.UserLevel

class GetLevelsResponse(
    @SerializedName("data")
    val data: List<UserLevel>
) : DataResponse<List<UserLevel>> {
    override fun retrieveData() = data
}
