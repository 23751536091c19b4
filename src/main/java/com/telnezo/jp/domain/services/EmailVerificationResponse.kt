/*
 * Holds a Gson-parsed response whose nested payload carries a title and text, exposed through the
 * DataResponse contract.
 */
package com.telnezo.jp.domain.services

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

class EmailVerificationResponse(
    @SerializedName("data")
    val data: Data
) : DataResponse<EmailVerificationResponse.Data> {

    /**
     * Returns the parsed payload as is, with no check or conversion.
     */
    override fun retrieveData(): Data {
        return data
    }

    class Data(
        @SerializedName("title")
        val title: String,

        @SerializedName("text")
        val text: String
    )
}
