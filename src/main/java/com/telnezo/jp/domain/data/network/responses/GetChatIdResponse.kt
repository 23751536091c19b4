/*
 * Gson model that reads the chat_id key; chatId stays null when the reply omits it.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName

data class GetChatIdResponse(
    @SerializedName("chat_id")
    var chatId: String? = null
) {
    override fun toString(): String {
        return "GetChatIdResponse(chatId=$chatId)"
    }
}
