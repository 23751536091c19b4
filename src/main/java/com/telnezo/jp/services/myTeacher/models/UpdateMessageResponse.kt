package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

data class UpdateMessageResponse(
    @SerializedName("success") val success: Int = 0,
    @SerializedName("latestMessageId") val latestMessageId: Int? = null
) {
    val isSuccess get() = success == 1
}
