/*
 * Gson model of a chat, keyed by id and member_id, with optional latest-message fields.
 * LoginResponse falls back to NoChat when the chat is absent.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

open class Chat(
    @SerializedName("id") val id: Int,
    @SerializedName("member_id") val memberId: String,
    @SerializedName("latestMessageId") val latestMessageId: String? = null,
    @SerializedName("latest_sender_role") val latestSenderRole: String? = null,
    @SerializedName("latest_student_message") val latestStudentMessage: String? = null,
    @SerializedName("latest_tutor_message") val latestTutorMessage: String? = null
)
