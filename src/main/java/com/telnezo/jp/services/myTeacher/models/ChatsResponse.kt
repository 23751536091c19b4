/*
 * Gson model pairing a batch of messages with the latest message id, which may be null.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

class ChatsResponse(
	@SerializedName("messages") val messages: List<Message> = emptyList(),
	@SerializedName("latest_message_id") val latestMessageId: Int? = null
)
