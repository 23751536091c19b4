/*
 * Gson model of the login reply: account, chat and tutor.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

class LoginResponse(
   @SerializedName("account") val account: Account,
   @SerializedName("chat") private val _chat: Chat?,
   @SerializedName("tutor") private val _tutor: Tutor?
) {
    /**
     * Each read builds a new NoTutor or NoChat when the parsed value is null.
     */
    val myTutor get() = _tutor ?: NoTutor()
    val myChat get() = _chat ?: NoChat()
}
