/*
 * Maps a response body for unpinning from the dashboard, which carries a Pathways list and an
 * errors map inside data.
 */
package com.telnezo.jp.domain.data.network.responses.pathways

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.library.pathway.MyPathway

class UnpinFromDashboardResponse(
    @SerializedName("data")
    val data: Data
) : DataResponse<List<MyPathway>> {

    /**
     * Only the pathways reach callers, and the errors map is not passed on.
     */
    override fun retrieveData() = data.pathways

    class Data(
        @SerializedName("Pathways")
        val pathways: List<MyPathway>,
        @SerializedName("errors")
        val errors: Map<String, String>
    )
}
