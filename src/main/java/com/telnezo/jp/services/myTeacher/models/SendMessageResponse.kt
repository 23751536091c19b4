/*
 * Gson-mapped send-message reply with the latest message id and messages, both nullable.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

class SendMessageResponse {

  @SerializedName("latestMessageId")
  var latestMessageId: String? = null
  @SerializedName("messages")
  var messages: List<Message>? = null
}
