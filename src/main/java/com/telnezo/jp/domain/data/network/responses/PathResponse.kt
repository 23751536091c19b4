/*
 * Carries one Path read from the Path key under data, and retrieveData returns the Data wrapper
 * rather than the bare Path.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.library.path.Path

data class PathResponse (
    val data: Data
): DataResponse<PathResponse.Data> {
    override fun retrieveData(): Data {
        return data
    }

    class Data constructor(
        @SerializedName("Path")
        val path: Path
    ) {
        /**
         * Stores nothing itself; every read and write goes straight to the wrapped path's pathId.
         */
        var pathId: Int
            get() = path.pathId
            set(value) {
                path.pathId = value
            }
    }
}
