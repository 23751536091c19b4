/*
 * Gson-mapped tutor rating reply whose success defaults to 0; the companion holds the rating
 * category keys.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

data class RateTutorResponse(
    @SerializedName("success")
    var success: Int = 0
) {
  companion object {
    const val FRIENDLINESS = "friendliness"
    const val TIMELINESS = "timeliness"
    const val HELPFULNESS = "helpfulness"
  }
}
