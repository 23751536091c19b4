/*
 * Implements Account by reading each property from Preferences on every access, with no caching.
 * The values therefore reflect the latest write to that store.
 */
package com.telnezo.jp.core.domain.account

import com.telnezo.jp.core.data.Preferences

/**
 * Holds no state of its own. InnAccountManager delegates its reads to an Account such as this one.
 */
class InnAccount(
        private val preferences: Preferences
) : Account {
    /**
     * Needs both key and login to be non-empty: a saved login with an empty key reads as not
     * authorized.
     */
    override val isAuthorized
        get() = (preferences.getKey().isNotEmpty() && preferences.getLogin().isNotEmpty())
    override val login: String
        get() = preferences.getLogin()
    override val key: String
        get() = preferences.getKey()
    override val tempLevel: String
        get() = preferences.getTempLevel()
    override val tempEmail: String
        get() = preferences.getTempEmail()
    override val tempPassword: String
        get() = preferences.getTempPassword()
    override val memberId: String
        get() = preferences.getMemberId()
    override val firebaseToken: String
        get() = preferences.getFirebaseToken()
    override val isEmailVerified: Boolean
        get() = preferences.isEmailVerified()
    override val subscriptionHasBasic: Boolean
        get() = preferences.getSubscriptionHasBasic()
    override val subscriptionHasPremium: Boolean
        get() = preferences.getSubscriptionHasPremium()
    override val subscriptionHasPremiumPlus: Boolean
        get() = preferences.getSubscriptionHasPremiumPlus()
    override val subscriptionStatus: String
        get() = preferences.getSubscriptionStatus()
    override val subscriptionType: String
        get() = preferences.getSubscriptionType()
    override val subscriptionOrigin: String
        get() = preferences.getSubscriptionOrigin()
}
