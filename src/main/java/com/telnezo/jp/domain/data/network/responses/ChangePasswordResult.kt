/*
 * Carries the success flag and message of a password change, and each is null when its key is
 * absent.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName

data class ChangePasswordResult(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("message") var message: String? = null
)
