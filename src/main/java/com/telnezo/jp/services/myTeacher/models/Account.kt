/*
 * Describes an account record that Gson deserializes, with each property bound to its snake_case
 * JSON key through @SerializedName.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

/**
 * Because id has no default, Kotlin generates no no-arg constructor, so Gson may allocate
 * instances without running it: then absent keys stay null and a missing id reads as 0. All other
 * values are typed String, except canChatWithEveryone, which is Any? and so keeps whatever type
 * Gson produces, such as Boolean, Double, String, map or list.
 */
class Account(

    @SerializedName("id")
    val id: Int,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("photo")
    val photo: String? = null,

    @SerializedName("role")
    val role: String? = null,

    @SerializedName("sitename101")
    val sitename101: String? = null,

    @SerializedName("login")
    val login: String? = null,

    @SerializedName("tutor_id")
    val tutorId: String? = null,

    @SerializedName("account_data_last_modified")
    val accountDataLastModified: String? = null,

    @SerializedName("subscription")
    val subscription: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("expired")
    val expired: String? = null,

    @SerializedName("update_the_client")
    val updateTheClient: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("pplus_begin_date")
    val pplusBeginDate: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("notify_me_if_new_message")
    val notifyMeIfNewMessage: String? = null,

    @SerializedName("guidmember")
    val guidmember: String? = null,

    @SerializedName("can_chat_with_everyone")
    val canChatWithEveryone: Any? = null

)
