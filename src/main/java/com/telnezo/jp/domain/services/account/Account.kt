/*
 * Describes a user account through verification and premium checks plus profile, locale, contact
 * and credential properties, all writable except key.
 */
package com.telnezo.jp.domain.services.account

interface Account {

    fun isVerified(): Boolean

    fun isPremium(): Boolean

    var userName: String

    var email: String

    var avatarUrl: String

    var isSubscribed: Boolean

    val key: String

    var token: String

    var secret: String

    var locale: String

    var country: String

    var region: String

    var phone: String
}
