/*
 * Carries the url_original and url_resized strings Gson reads from a reply; either may be null.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName

data class PostAudioResponse(
    @SerializedName("url_original") var urlOriginal: String? = null,
    @SerializedName("url_resized") var urlResized: String? = null
)
