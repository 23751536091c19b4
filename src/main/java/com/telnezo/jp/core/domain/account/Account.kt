/*
 * Read-only view of the stored account state: credentials, temporary sign-up values, member id,
 * Firebase token, email verification and subscription flags.
 */
package com.telnezo.jp.core.domain.account

interface Account {
    val isAuthorized: Boolean

    val login: String

    val key: String

    val tempLevel: String

    val tempEmail: String

    val tempPassword: String

    val memberId: String

    val firebaseToken: String

    val isEmailVerified: Boolean

    val subscriptionHasBasic: Boolean

    val subscriptionHasPremium: Boolean

    val subscriptionHasPremiumPlus: Boolean

    val subscriptionStatus: String

    val subscriptionType: String

    val subscriptionOrigin: String
}
