/*
 * Gson model that wraps a WBState found under the data key and hands it out through
 * DataResponse.retrieveData.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.wordbank.WBState

data class GetWordBankResponse(
    @SerializedName("data")
    var `data`: WBState? = null
) : DataResponse<WBState> {
    override fun retrieveData() = data
}
