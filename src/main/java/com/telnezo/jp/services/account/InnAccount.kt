package com.telnezo.jp.services.account

import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.account.Account

/**
 * The signed-in account as the preferences store it; every read goes to the preferences, so it
 * follows logins and logouts at once.
 */
class InnAccount(private val preferences: Preferences) : Account {
    /** Signed in while a login and its key are stored. */
    override val isAuthorized get() = login.isNotEmpty() && key.isNotEmpty()
    override val login get() = preferences.getLogin()
    override val key get() = preferences.getKey()
    override val tempLevel get() = preferences.getTempLevel()
    override val tempEmail get() = preferences.getTempEmail()
    override val tempPassword get() = preferences.getTempPassword()
    override val memberId get() = preferences.getMemberId()
    override val firebaseToken get() = preferences.getFirebaseToken()
    override val isEmailVerified get() = preferences.isEmailVerified()
    override val subscriptionHasBasic get() = preferences.getSubscriptionHasBasic()
    override val subscriptionHasPremium get() = preferences.getSubscriptionHasPremium()
    override val subscriptionHasPremiumPlus get() = preferences.getSubscriptionHasPremiumPlus()
    override val subscriptionStatus get() = preferences.getSubscriptionStatus()
    override val subscriptionType get() = preferences.getSubscriptionType()
    override val subscriptionOrigin get() = preferences.getSubscriptionOrigin()
}
