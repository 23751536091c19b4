/*
 * Holds AWS credentials and a region that Gson reads from the JSON keys AWSAccessKeyId,
 * AWSSecretAccessKey and AWSRegion.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

data class AWSResponse(
    @SerializedName("AWSAccessKeyId") var accessKeyId: String = "",
    @SerializedName("AWSSecretAccessKey") var secretKey: String = "",
    @SerializedName("AWSRegion") var region: String = ""
)
