/*
 * Exposes an Account's stored subscription fields through the Subscription interface. On each
 * read, origin, status and type are found by matching the account's string against each enum
 * constant's title, so an unmatched value gives null. The tier flags pass straight through.
 */
package com.telnezo.jp.core.domain.account

class InnSubscription(private val account: Account) : Subscription {
    override val origin: Subscription.Origin?
        get() = Subscription.Origin.values().find { it.title == account.subscriptionOrigin }

    override val status: Subscription.Status?
        get() = Subscription.Status.values().find { it.title == account.subscriptionStatus }

    override val type: Subscription.Type?
        get() = Subscription.Type.values().find { it.title == account.subscriptionType }

    override val subscriptionHasBasic: Boolean
        get() = account.subscriptionHasBasic

    override val subscriptionHasPremium: Boolean
        get() = account.subscriptionHasPremium

    override val subscriptionHasPremiumPlus: Boolean
        get() = account.subscriptionHasPremiumPlus
}
