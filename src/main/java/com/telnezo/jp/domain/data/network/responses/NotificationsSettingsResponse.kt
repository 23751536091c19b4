/*
 * Holds notification settings parsed by Gson, where retrieveData returns the mutable Data instance
 * itself rather than a copy, so any changes a caller makes to its fields are also seen through
 * this response.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

data class NotificationsSettingsResponse(@SerializedName("data") val data: Data) :
    DataResponse<NotificationsSettingsResponse.Data> {
    override fun retrieveData(): Data {
        return data
    }

    /**
     * Each setting pairs an Int flag with a nullable UTC timestamp string; because every parameter
     * has a default, Kotlin also generates a no-argument constructor for Gson to use.
     */
    data class Data(
        @SerializedName("isCampaign")
        var isCampaign: Int = 0,

        @SerializedName("isCampaignUpdatedAtUtc")
        var isCampaignUpdatedAtUtc: String? = null,

        @SerializedName("isMyteacher")
        var isMyTeacher: Int = 0,

        @SerializedName("isMyteacherUpdatedAtUtc")
        var isMyTeacherUpdatedAtUtc: String? = null,

        @SerializedName("isAssessmentGraded")
        var isAssessmentGraded: Int = 0,

        @SerializedName("isAssessmentGradedUpdatedAtUtc")
        var isAssessmentGradedUpdatedAtUtc: String? = null
    )
}
