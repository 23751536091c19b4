/*
 * Reads a password change reply. A missing data object or a null success counts as failure, and a
 * null message gives a fixed fallback text.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("data") var data: ChangePasswordResult? = null
) {
    fun isSuccess() = data?.success ?: false
    fun message() = data?.message ?: "Unable to change your password :-(."
}
