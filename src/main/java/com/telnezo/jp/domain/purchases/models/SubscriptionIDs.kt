/*
 * Builds the store product ids for one language. Each id is computed on first read by passing
 * language.name to SubscriptionIdUtils, then cached. The ids are grouped as recurring
 * subscriptions, one-time products and a combined list.
 */
package com.telnezo.jp.domain.purchases.models

import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.purchases.utils.SubscriptionIdUtils

class SubscriptionIDs(private val language: Language) {

    val basicProductId by lazy {
        SubscriptionIdUtils.getBasicSubscriptionId(language.name)
    }
    val premiumProductId by lazy {
        SubscriptionIdUtils.getPremiumSubscriptionId(language.name)
    }
    val premiumPlusProductId by lazy {
        SubscriptionIdUtils.getPremiumPlusSubscriptionId(language.name)
    }
    val yearPremiumPlusProductId by lazy {
        SubscriptionIdUtils.getYearPremiumPlusSubscriptionId(language.name)
    }
    val yearBasicProductId by lazy {
        SubscriptionIdUtils.getYearBasicSubscriptionId(language.name)
    }
    val yearPremiumProductId by lazy {
        SubscriptionIdUtils.getYearPremiumSubscriptionId(language.name)
    }
    val lifetimeBasicProductId by lazy {
        SubscriptionIdUtils.getLifetimeBasicSubscriptionId(language.name)
    }

    /**
     * Holds the six recurring ids, with each year id placed before its matching non-year id; the
     * first read also computes those six lazy ids.
     */
    val subscriptionSkuIds by lazy {
        listOf(
            yearBasicProductId,
            basicProductId,
            yearPremiumProductId,
            premiumProductId,
            yearPremiumPlusProductId,
            premiumPlusProductId
        )
    }
    /**
     * The lifetime id is left out of subscriptionSkuIds, so it appears only here and in
     * productIds.
     */
    val productSkuIds by lazy {
        listOf(lifetimeBasicProductId)
    }
    /**
     * Keeps the order of subscriptionSkuIds and appends the lifetime id last, giving seven
     * entries.
     */
    val productIds by lazy {
        listOf(
            yearBasicProductId,
            basicProductId,
            yearPremiumProductId,
            premiumProductId,
            yearPremiumPlusProductId,
            premiumPlusProductId,
            lifetimeBasicProductId
        )
    }
}
