/*
 * Gson model for replies carrying just an optional data string and a list of error messages.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName

data class EmptyResponse(
    @SerializedName("data")
    val `data`: String? = null,
    @SerializedName("errors")
    val errors: List<String>? = null
)
