/*
 * Mutable Gson model of an edit: the message id, its chat id and the new text, all nullable.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

class EditedMessage(
   @SerializedName("id") var id: Int? = null,
   @SerializedName("chat_id") var chat_id: Int? = null,
   @SerializedName("text") var text: String? = null
)
