/*
 * Maps one audio entry's Type, Url and Locked JSON keys through Gson; each is nullable and
 * defaults to null.
 */
package com.telnezo.jp.domain.models.playlist

import com.google.gson.annotations.SerializedName

data class PlaylistAudioFile(
    @SerializedName("Type")
    var type: String? = null,

    @SerializedName("Url")
    var url: String? = null,

    @SerializedName("Locked")
    var locked: Boolean? = null
)
