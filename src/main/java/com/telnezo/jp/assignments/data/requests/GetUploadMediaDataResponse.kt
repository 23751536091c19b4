/*
 * Wraps a response whose JSON "data" object holds an upload URL plus form inputs and form
 * attributes, returning that object from retrieveData to satisfy DataResponse.
 */
package com.telnezo.jp.assignments.data.requests

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

class GetUploadMediaDataResponse(@SerializedName("data") val data: Data) :
    DataResponse<GetUploadMediaDataResponse.Data> {
    override fun retrieveData(): Data = data

    class Data(
        @SerializedName("Url") val url: String,
        @SerializedName("FormInputs") val formInputs: HashMap<String, String>,
        @SerializedName("FormAttributes") val formAttributes: HashMap<String, String>
    )
}
