/*
 * Models a Gson-parsed playlist reply nested as data.Playlist, and retrieveData walks both levels.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.playlist.Playlist

data class PlaylistResponse(
    @SerializedName("data") var data: Data? = null
) : DataResponse<List<Playlist>?> {

    /**
     * Safe call: a missing data object yields null rather than throwing.
     */
    override fun retrieveData() = data?.playlist

    data class Data(
        @SerializedName("Playlist") var playlist: List<Playlist>? = null
    )
}
