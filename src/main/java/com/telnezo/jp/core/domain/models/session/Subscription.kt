/*
 * Carries a member's subscription state as Gson maps it from JSON, including access-tier flags and
 * a nested TimeTracking object read from the "TimeTracking" key. Every parameter has a default, so
 * Kotlin gives the class a no-arg constructor, and keys missing from the JSON keep these defaults.
 */
package com.telnezo.jp.core.domain.models.session

import com.google.gson.annotations.SerializedName

/**
 * The access flags default to false and level defaults to an empty string, so a sparse response
 * reads as no access.
 */
data class Subscription(

	@SerializedName ("member_id")
	var       memberId: String? = null,

	@SerializedName ("subscription")
	var       subscription: String? = null,

	@SerializedName ("status")
	var       status: String? = null,

	@SerializedName ("message")
	var       message: String? = null,

	@SerializedName("level")
	var        level: String = "",

	@SerializedName ("renewdate")
	var       renewdate: String? = null,

	@SerializedName ("renewurl")
	var       renewurl: String? = null,

	@SerializedName ("btntxt")
	var       btntxt: String? = null,

	@SerializedName ("hasBasicAccess")
	var    hasBasicAccess: Boolean = false,

	@SerializedName ("hasPremiumAccess")
	var   hasPremiumAccess: Boolean = false,

	@SerializedName ("hasPremiumPlusAccess")
	var   hasPremiumPlusAccess: Boolean = false,

	@SerializedName("email_verified")
	var   emailVerified: Boolean = false,

	@SerializedName("TimeTracking")
	var   timeTracking: TimeTracking? = null,

	@SerializedName("subscription_origin")
	var   subscription_origin: String? = null
)
