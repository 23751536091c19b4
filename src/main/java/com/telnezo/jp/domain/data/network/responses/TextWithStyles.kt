/*
 * Holds one text run with its color, font-weight and font-style strings, mapped by Gson from
 * hyphenated JSON keys; implements java.io.Serializable.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextWithStyles(
    @SerializedName("text") var text: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("font-weight") var weight: String? = null,
    @SerializedName("font-style") var style: String? = null
) : Serializable
