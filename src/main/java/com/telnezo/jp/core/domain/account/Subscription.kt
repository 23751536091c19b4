/*
 * Describes a subscription by nullable type, status and origin, plus one access flag per tier.
 * InnPermissions combines these flags with the status.
 */
package com.telnezo.jp.core.domain.account

import java.io.Serializable

interface Subscription {
    val type: Type?

    val status: Status?

    val origin: Origin?

    val subscriptionHasBasic: Boolean

    val subscriptionHasPremium: Boolean

    val subscriptionHasPremiumPlus: Boolean

    /**
     * Each title is the string InnAccountManager stores for that value, and NONE maps to an empty
     * string.
     */
    enum class Type(val title: String): Serializable {
        PREMIUM_PLUS("premium+"),
        PREMIUM("premium"),
        BASIC("basic"),
        BASICLIFETIME("basiclifetime"),
        MOBILE("mobile"),
        MOBILELIFETIME("mobilelifetime"),
        LIFETIME("lifetime"),
        FREE("free"),
        NONE("")
    }

    enum class Status(val title: String): Serializable {
        ACTIVE("active"),
        EXPIRED("expired"),
        NONE("")
    }

    /**
     * Origin has no NONE value, so a missing origin is a null origin.
     */
    enum class Origin(val title: String): Serializable {
        GOOGLE("Google Play Store"),
        APPLE("Apple App Store"),
        SITE("Site")
    }
}
