/*
 * Gson-mapped notification post reply holding just a nullable status string.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

data class PostNotificationResponse(
    @SerializedName("status")
    var status: String? = null
)
