package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

data class TutorRatingResponse(
    @SerializedName("helpfulness") val helpfulness: Int = 0,
    @SerializedName("friendliness") val friendliness: Int = 0,
    @SerializedName("timeliness") val timeliness: Int = 0
)
