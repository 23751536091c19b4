/*
 * Gson model for a reply that holds the library list at data.Library. Unlike the playlist reply,
 * retrieveData hands back the whole Data wrapper rather than the list.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.library.LibraryItem

data class LibraryResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("errors")
    val errors: List<String>? = null
) : DataResponse<LibraryResponse.Data> {
    override fun retrieveData(): Data {
        return data
    }

    data class Data(
        @SerializedName("Library")
        val library: List<LibraryItem>
    )
}
