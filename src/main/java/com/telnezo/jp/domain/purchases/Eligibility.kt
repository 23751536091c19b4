package com.telnezo.jp.domain.purchases

import com.telnezo.jp.core.domain.account.Subscription

/**
 * The callers' extension form of [isIneligible]: one rule for campaigns and sale prices.
 */
fun Subscription.isIneligible(): Boolean = isIneligible(this)
