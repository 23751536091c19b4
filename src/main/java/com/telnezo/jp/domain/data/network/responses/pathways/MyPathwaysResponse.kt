/*
 * Maps a response body whose data object holds a Pathways array onto MyPathway items, and hands
 * that list to callers through retrieveData.
 */
package com.telnezo.jp.domain.data.network.responses.pathways

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.library.pathway.MyPathway

class MyPathwaysResponse(
    @SerializedName("data")
    val data: Data
) : DataResponse<List<MyPathway>> {

    override fun retrieveData() = data.pathways

    class Data(
        @SerializedName("Pathways")
        val pathways: List<MyPathway>
    )
}
