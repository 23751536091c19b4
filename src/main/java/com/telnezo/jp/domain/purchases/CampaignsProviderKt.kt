/*
 * Only an active PREMIUM_PLUS subscription gets no campaign; any other type or status is eligible.
 */
@file:JvmName("CampaignsProviderKt")

package com.telnezo.jp.domain.purchases

import com.telnezo.jp.core.domain.account.Subscription

fun isIneligible(subscription: Subscription): Boolean {
    return subscription.type == Subscription.Type.PREMIUM_PLUS && subscription.status == Subscription.Status.ACTIVE
}
