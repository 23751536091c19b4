/*
 * Holds one playlist media entry as read by Gson, with each capitalized JSON key bound to a
 * nullable property.
 */
package com.telnezo.jp.domain.models.playlist

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves null rather than failing.
 */
data class PlaylistMediaFile (
    @SerializedName("Type")
    var type: String? = null,
    @SerializedName("Url")
    var url: String? = null,
    @SerializedName("Locked")
    var locked: Boolean? = null,
    @SerializedName("MediaType")
    var mediaType: String? = null,
    @SerializedName("Subtitles")
    var subtitles: Map<String, String>? = null,
)
