/*
 * Writes account state into Preferences while delegating every read to the wrapped Account.
 * Updates therefore show up in the read properties only when that Account reads the same
 * Preferences. Most setters store one value unchanged. The two subscription methods check a model
 * first, log and skip bad input, and write several keys in sequence.
 */
package com.telnezo.jp.core.domain.account

import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.models.session.GoogleSubscription
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils

class InnAccountManager(
        private val account: Account,
        private val preferences: Preferences
) : AccountManager, Account by account {
    override fun setLogin(login: String) {
        preferences.saveLogin(login)
    }

    override fun setKey(key: String) {
        preferences.saveKey(key)
    }

    override fun setTempLevel(level: String) {
        preferences.saveTempLevel(level)
    }

    override fun setTempEmail(email: String) {
        preferences.saveTempEmail(email)
    }

    override fun setMemberId(memberId: String) {
        preferences.saveMemberId(memberId)
    }

    override fun setEmailVerified(isVerified: Boolean) {
        preferences.saveEmailVerified(isVerified)
    }

    override fun setCurrentSubscription(subscription: com.telnezo.jp.core.domain.models.session.Subscription?) {
        if (subscription != null) {
            val subscriptionType = subscription.subscription
            val status = subscription.status
            val memberId = subscription.memberId
            // The member id is stored before the check below, so a subscription that is then
            // rejected still updates it.
            if (memberId != null) {
                setMemberId(memberId)
            }

            // All three values must be present. The !! calls below rely on this check having
            // rejected missing values.
            if (StringUtils.isEmpty(subscriptionType) || StringUtils.isEmpty(status) || StringUtils.isEmpty(memberId)) {
                Log.error("setCurrentSubscription: Bad subscription ($subscriptionType, $status, $memberId)")
                return
            }

            preferences.saveEmailVerified(subscription.emailVerified)

            // An empty level leaves the previously stored level in place instead of clearing it.
            if (subscription.level.isNotEmpty()) {
                preferences.setUserLevel(subscription.level)
            }

            preferences.saveSubscriptionType(subscriptionType!!)
            preferences.saveSubscriptionStatus(status!!)

            // A missing origin is stored as an empty string.
            preferences.saveSubscriptionOrigin(subscription.subscription_origin ?: "")

            preferences.saveSubscriptionHasBasic(subscription.hasBasicAccess)
            preferences.saveSubscriptionHasPremium(subscription.hasPremiumAccess)
            preferences.saveSubscriptionHasPremiumPlus(subscription.hasPremiumPlusAccess)
        } else {
            // Null input is only logged, and nothing is stored.
            Log.error("setCurrentSubscription: null subscription!")
        }
    }

    /**
     * Unlike setCurrentSubscription, a null argument is ignored without logging.
     */
    override fun setCurrentGoogleSubscription(googleSubscription: GoogleSubscription?) {
        if (googleSubscription != null) {
            val productType = googleSubscription.productType
            val status = googleSubscription.status
            val period = googleSubscription.period
            // All three fields must be non-null and non-empty, or nothing is stored.
            if (productType != null && productType.isNotEmpty() && status != null && status.isNotEmpty() && period != null && period.isNotEmpty()) {
                try {
                    // status.toInt() runs before any save. A non-numeric status such as "active"
                    // throws first, so none of the three values is written. A status of "1" is
                    // stored as 1.
                    preferences.saveGoogleSubscriptionStatus(status.toInt())
                    preferences.saveGoogleSubscriptionPeriod(period)
                    preferences.saveGoogleSubscriptionType(productType)
                } catch (err: NumberFormatException) {
                    Log.error("setCurrentSubscription: wrong status value")
                }
            } else {
                Log.error("setCurrentGoogleSubscription: Bad google play subscription ($productType, $status, $period)")
            }
        }
    }

    override fun setPassword(password: String) {
        preferences.savePassword(password)
    }

    override fun setTempPassword(password: String) {
        preferences.saveTempPassword(password)
    }

    override fun saveFirebaseToken(token: String) {
        preferences.saveFirebaseToken(token)
    }

    /**
     * Stores the enum title, for example PREMIUM_PLUS as "premium+" and NONE as an empty string.
     */
    override fun setSubscriptionType(type: Subscription.Type) {
        preferences.saveSubscriptionType(type.title)
    }

    override fun setSubscriptionStatus(status: Subscription.Status) {
        preferences.saveSubscriptionStatus(status.title)
    }

    override fun setSubscriptionOrigin(status: Subscription.Origin) {
        preferences.saveSubscriptionOrigin(status.title)
    }
}
