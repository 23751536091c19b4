package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tutor of the chat, as the tutor-chat login returns it.
 */
open class Tutor(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("photo") val photo: String? = null,
    @SerializedName("role") val role: String? = null
) : Serializable
