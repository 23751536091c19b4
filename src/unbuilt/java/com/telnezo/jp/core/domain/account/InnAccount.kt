package com.telnezo.jp.core.domain.account

import com.telnezo.jp.core.data.Preferences

/**
 * Every getter reads preferences on each access and caches nothing. Values written through
 * InnAccountManager therefore show up at the next read.
 */
class InnAccount(
        private val preferences: Preferences
) : Account {
    /**
     * Both key and login must be non-empty. A saved login alone does not count as authorized.
     */
    override val isAuthorized
        get() = (preferences.key.isNotEmpty() && preferences.getLogin().isNotEmpty())
    override val login: String
        get() = preferences.getLogin()
    override val key: String
        get() = preferences.key
    override val tempLevel: String
        get() = preferences.tempLevel
    override val tempEmail: String
        get() = preferences.tempEmail
    override val tempPassword: String
        get() = preferences.tempPassword
    override val memberId: String
        get() = preferences.memberId
    override val firebaseToken: String
        get() = preferences.firebaseToken
    override val isEmailVerified: Boolean
        get() = preferences.isEmailVerified
    override val subscriptionHasBasic: Boolean
        get() = preferences.subscriptionHasBasic
    override val subscriptionHasPremium: Boolean
        get() = preferences.subscriptionHasPremium
    override val subscriptionHasPremiumPlus: Boolean
        get() = preferences.subscriptionHasPremiumPlus
    override val subscriptionStatus: String
        get() = preferences.subscriptionStatus
    override val subscriptionType: String
        get() = preferences.subscriptionType
    override val subscriptionOrigin: String
        get() = preferences.subscriptionOrigin
}
