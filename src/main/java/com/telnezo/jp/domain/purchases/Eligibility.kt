package com.telnezo.jp.domain.purchases

import com.telnezo.jp.core.domain.account.Subscription

/**
 * The top tier has nothing to upgrade to, so campaigns and sale prices are not offered to it.
 */
fun Subscription.isIneligible(): Boolean = type == Subscription.Type.PREMIUM_PLUS
