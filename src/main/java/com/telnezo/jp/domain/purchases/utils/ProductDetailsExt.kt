/*
 * Derives prices from Play Billing `ProductDetails`. For a subscription it picks the
 * highest-priced phase of the first offer, and for any other product it uses the one-time offer.
 * Micro amounts become floats, which give a sale percentage and per-month amounts for `P1M` and
 * `P1Y` periods. Each number is then written into the store's formatted price string by replacing
 * its digits. When data is missing the result becomes an empty string, 0 or null.
 */
package com.telnezo.jp.domain.purchases.utils

import com.android.billingclient.api.ProductDetails
import com.telnezo.jp.utils.expansions.replaceDigitsWith
import java.text.NumberFormat
import kotlin.math.roundToInt

private const val MONTHLY_SUBSCRIPTION = "P1M"
private const val YEARLY_SUBSCRIPTION = "P1Y"
private const val MICROS = 1_000_000f
/**
 * Uses the default locale and always shows two decimals with grouping, so 1234.5 becomes
 * "1,234.50" in an English locale.
 */
private val priceFormat = NumberFormat.getNumberInstance().apply {
    isGroupingUsed = true
    maximumFractionDigits = 2
    minimumFractionDigits = 2
}

private fun ProductDetails.currentInApp() = oneTimePurchaseOfferDetails

// The regular price phase of the first offer is the one with the highest price.
private fun ProductDetails.currentSubs() =
        subscriptionOfferDetails
                ?.firstOrNull()
                ?.pricingPhases
                ?.pricingPhaseList
                ?.let { phases ->
                    val maxPriceAmountMicros = phases.maxOf { it.priceAmountMicros }
                    // If several phases share the highest price, the first one in list order is
                    // chosen. `maxOf` needs a non-empty phase list.
                    phases.first { it.priceAmountMicros == maxPriceAmountMicros }
                }

val ProductDetails.originalPrice
    get() = when {
        // Gives an empty string when the chosen phase or one-time offer is absent.
        isSubscription -> currentSubs()?.formattedPrice ?: ""
        else -> currentInApp()?.formattedPrice ?: ""
    }

fun ProductDetails.getPriceAmountMicros() = when {
        // Returns a `Long` of micros and falls back to 0 when there is no price.
        isSubscription -> currentSubs()?.priceAmountMicros ?: 0
        else -> currentInApp()?.priceAmountMicros ?: 0
    }

/**
 * Any non-null offer list counts as a subscription, even an empty one.
 */
val ProductDetails.isSubscription
    get() = subscriptionOfferDetails != null

val ProductDetails.subscriptionPeriod
    get() = currentSubs()?.billingPeriod

/**
 * Set only when the first offer has more than one phase, and then equal to the cheapest phase. A
 * free trial phase at 0 gives 0, which `fullSalePrice` treats as no introductory price.
 */
val ProductDetails.introductoryPriceAmountMicros
    get() = subscriptionOfferDetails
        ?.firstOrNull()
        ?.pricingPhases
        ?.pricingPhaseList
        ?.takeIf { (it.size) > 1 }
        ?.let { phases ->
            phases.minOf { it.priceAmountMicros }
        } ?: 0

private fun prepareTextPrice(originalPrice: String, price: Float?): String? {
    // A null price gives null. Otherwise the formatted number is passed to `replaceDigitsWith` on
    // the store string.
    return price?.let { priceFormat.format(it) }?.let { originalPrice.replaceDigitsWith(it) }
}

fun ProductDetails.salePercent(): Int {
    return try {
        (introductoryPriceAmountMicros * 100f / getPriceAmountMicros()).let {
            if (it != 0f) 100f - it else 0f
        }.roundToInt()
    } catch (e: Exception) {
        0
    }
}

private fun ProductDetails.fullSalePrice(): Float? {
    // Turns 0 into null. Otherwise it divides by one million, so 2_990_000 becomes 2.99.
    return introductoryPriceAmountMicros
            .takeIf { it != 0L }
            ?.div(MICROS)
}

fun ProductDetails.fullSalePriceText(): String? =
        prepareTextPrice(
                originalPrice,
                fullSalePrice()
        )

/**
 * Dividing the `Long` micros by a `Float` gives a `Float`, so a missing price gives 0f.
 */
fun ProductDetails.fullPrice(): Float =
        (getPriceAmountMicros().div(MICROS))

fun ProductDetails.fullPriceText(): String =
        prepareTextPrice(
                originalPrice,
                fullPrice()
        ) ?: originalPrice

fun ProductDetails.everyMonthPrice() =
        when (subscriptionPeriod) {
            // A yearly price of 59.99 becomes 4.999, which is shown as "5.00". Any period other
            // than `P1M` or `P1Y` gives null, so the matching text functions also return null.
            YEARLY_SUBSCRIPTION -> fullPrice().div(12)
            MONTHLY_SUBSCRIPTION -> fullPrice()
            else -> null
        }

fun ProductDetails.everyMonthSalePrice() =
        when (subscriptionPeriod) {
            // Null whenever `fullSalePrice` is null, that is, when there is no introductory price.
            YEARLY_SUBSCRIPTION -> fullSalePrice()?.div(12)
            MONTHLY_SUBSCRIPTION -> fullSalePrice()
            else -> null
        }

fun ProductDetails.everyMonthPriceText(): String? =
        prepareTextPrice(
                originalPrice,
                everyMonthPrice(),
        )

fun ProductDetails.everyMonthSalePriceText(): String? =
        prepareTextPrice(
                originalPrice,
                everyMonthSalePrice()
        )
