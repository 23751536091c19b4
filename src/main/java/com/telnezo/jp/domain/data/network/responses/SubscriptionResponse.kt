/*
 * Wraps a Gson-parsed Subscription under the data key; retrieveData hands it back as is, or null
 * when absent.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.core.domain.models.session.Subscription

data class SubscriptionResponse(
    @SerializedName("data") var data: Subscription? = null
) : DataResponse<Subscription?> {

    override fun retrieveData() = data
}
