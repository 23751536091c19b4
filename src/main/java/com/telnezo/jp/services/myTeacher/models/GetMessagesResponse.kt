/*
 * Gson model of fetched messages and the latest message id, both mutable after parsing.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

class GetMessagesResponse(
   @SerializedName("latest_message_id") var latestMessageId: Int = 0,
   @SerializedName("messages") var messages: List<Message> = emptyList()
)
