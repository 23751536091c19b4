/*
 * Derives feature access from a Subscription's tier flags and status.
 */
package com.telnezo.jp.core.domain.account

class InnPermissions(
        private val subscription: Subscription
) : Permissions {
    override fun isMyAssessmentsAvailable(): Boolean {
        return subscription.subscriptionHasPremiumPlus && subscription.status == Subscription.Status.ACTIVE
    }

    override fun isMyTeacherAvailable(): Boolean {
        return subscription.subscriptionHasPremiumPlus && subscription.status == Subscription.Status.ACTIVE
    }

    /**
     * Looser than the other two checks: Premium also qualifies, and a null or NONE status passes.
     * So Premium with status NONE gets the word bank but not My Teacher.
     */
    override fun isWordBankAvailable() = (subscription.subscriptionHasPremium || subscription.subscriptionHasPremiumPlus)
            && subscription.status != Subscription.Status.EXPIRED
}
