/*
 * Holds a login response read by Gson: each property is bound to its JSON key through
 * SerializedName, and the nested Subscription object becomes the core Subscription model.
 */
package com.telnezo.jp.domain.models.session

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.domain.models.session.Subscription

/**
 * Key matching is case-sensitive, and the keys are lowercase except Subscription. Flags such as
 * loggedin and rememberme come in as strings, not booleans, so callers must compare their text.
 */
data class Login(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("rememberme")
    var rememberMe: String? = null,
    @SerializedName("guidmember")
    var guidMember: String? = null,
    @SerializedName("Subscription")
    var subscription: Subscription? = null,
    @SerializedName("loggedin")
    var loggedin: String? = null,
    @SerializedName("name_f")
    var nameF: String? = null,
    @SerializedName("name_l")
    var nameL: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("login")
    var login: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("current_level")
    var currentLevel: String? = null,
    @SerializedName("profile_picture_url")
    var profilePictureUrl: String? = null
)
