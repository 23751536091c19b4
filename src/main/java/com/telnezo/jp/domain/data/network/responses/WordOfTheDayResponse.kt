/*
 * Wraps a Gson-parsed WordOfTheDay under the data key and exposes it through DataResponse;
 * retrieveData returns null when the key is missing.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.WordOfTheDay

data class WordOfTheDayResponse(
    @SerializedName("data") var data: WordOfTheDay? = null,
) : DataResponse<WordOfTheDay?> {

    override fun retrieveData(): WordOfTheDay? {
        return data
    }
}
