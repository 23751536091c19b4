/*
 * Gson model for a login reply, with a Login under data plus error messages. retrieveErrors turns
 * a missing errors list into an empty one, so callers need no null check.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.session.Login

data class LoginResponse(
    @SerializedName("data")
    var `data`: Login? = null,
    @SerializedName("errors")
    var errors: List<String>? = null
) : DataResponse<Login> {
    override fun retrieveData() = data
    override fun retrieveErrors() = errors.orEmpty()
}
