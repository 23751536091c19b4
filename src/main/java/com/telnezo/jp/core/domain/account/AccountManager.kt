/*
 * Adds write operations to Account, so one object can both read and update account state.
 */
package com.telnezo.jp.core.domain.account

import com.telnezo.jp.core.domain.models.session.GoogleSubscription

interface AccountManager: Account {
    fun setLogin(login: String)

    fun setKey(key: String)

    fun setTempLevel(level: String)

    fun setTempEmail(email: String)

    fun setTempPassword(password: String)

    fun setMemberId(memberId: String)

    fun saveFirebaseToken(token: String)

    fun setEmailVerified(isVerified: Boolean)

    fun setSubscriptionType(type: Subscription.Type)

    fun setSubscriptionStatus(status: Subscription.Status)

    fun setSubscriptionOrigin(status: Subscription.Origin)

    /**
     * Takes the session model Subscription, not this package's Subscription interface. The typed
     * setters above store one field each, while this method stores several fields from one model.
     */
    fun setCurrentSubscription(subscription: com.telnezo.jp.core.domain.models.session.Subscription?)

    fun setCurrentGoogleSubscription(googleSubscription: GoogleSubscription?)

    fun setPassword(password: String)
}
