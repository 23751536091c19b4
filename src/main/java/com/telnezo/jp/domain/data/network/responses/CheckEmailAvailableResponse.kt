/*
 * Wraps the email check reply, so retrieveData returns the CheckEmailAvailable that Gson read from
 * the data key.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

class CheckEmailAvailableResponse(
    @SerializedName("data") var data: CheckEmailAvailable
  ) :
  DataResponse<CheckEmailAvailable> {
  override fun retrieveData(): CheckEmailAvailable {
    return data
  }
}
