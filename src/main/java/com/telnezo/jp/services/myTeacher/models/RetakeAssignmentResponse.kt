/*
 * Gson-mapped reply to an assignment retake request.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

class RetakeAssignmentResponse {
  @SerializedName("success")
  var success: Int? = null
  /**
   * True only for 1; null, 0 or any other value gives false.
   */
  val isSuccess: Boolean
    get() = success != null && success == 1
}
