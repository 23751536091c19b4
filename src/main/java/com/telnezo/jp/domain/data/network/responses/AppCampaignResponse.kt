/*
 * Wraps the campaign reply, so retrieveData hands back the AppCampaign that Gson read from the
 * data key.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

data class AppCampaignResponse(
        @SerializedName("data")
        var data: AppCampaign
) : DataResponse<AppCampaign> {
    override fun retrieveData(): AppCampaign {
        return data
    }
}
