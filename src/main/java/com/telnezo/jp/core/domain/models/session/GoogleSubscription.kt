/*
 * Carries a Google subscription's product type, period and status, which Gson reads from
 * capitalized JSON keys.
 */
package com.telnezo.jp.core.domain.models.session

import com.google.gson.annotations.SerializedName

data class GoogleSubscription(
    @SerializedName("ProductType")
    var productType: String? = null,

    @SerializedName("Period")
    var period: String? = null,

    @SerializedName("Status")
    var status: String? = null
)
