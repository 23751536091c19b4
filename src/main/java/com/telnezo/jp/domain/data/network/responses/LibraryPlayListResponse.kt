/*
 * Gson model for a reply that nests the playlist one level down, at data.Playlist; retrieveData
 * unwraps that level so callers get the list itself.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.playlist.LibraryPlayListItem

data class LibraryPlayListResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("errors")
    val errors: List<String>? = null
) : DataResponse<List<LibraryPlayListItem>?> {
    /**
     * Returns null when the Playlist key is absent, because playList defaults to null.
     */
    override fun retrieveData(): List<LibraryPlayListItem>? {
        return data.playList
    }

    data class Data(
        @SerializedName("Playlist")
        var playList: List<LibraryPlayListItem>? = null
    )
}
