package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

data class UnreadMessagesResponse(
    @SerializedName("count") val count: Int = 0
)
