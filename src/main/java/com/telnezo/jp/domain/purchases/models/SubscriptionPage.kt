/*
 * Models one subscription tab: its products, one of which is selected, an optional feature list,
 * and price and notice text built from each product's regular and sale price strings. Selection is
 * held in two places, selectedDuration and each product's isSelected flag, and the setter keeps
 * them in step. applyDiscountIfNeed swaps campaign products into the list by productId.
 */
package com.telnezo.jp.domain.purchases.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telnezo.jp.presentation.views.slider.SliderItem
import java.io.Serializable

class SubscriptionPage(
    @StringRes val title: Int,
    @StringRes val tabTitle: Int = title,
    @DrawableRes val icon: Int,
    val products: MutableList<Product>,
    var isSelected: Boolean = false,
    val featureList: List<SubscriptionFeature> = SnapshotStateList(),
) {
    /**
     * first throws NoSuchElementException unless at least one product is already flagged selected
     * when the page is built.
     */
    var selectedDuration: Product = products.first(Product::isSelected)
        set(value) {
            field = value
            // Clearing every flag before setting the new one leaves exactly one flagged product
            // when value is in the list.
            products.forEach {
                it.isSelected = false
            }
            field.isSelected = true
        }

    data class SubscriptionFeature(
        val title: Int,
        val isIncluded: Boolean = false,
    )

    data class Product(
        val productId: String,
        @StringRes val title: Int? = null,
        var everyMonthPrice: String? = null,
        var fullPrice: String? = null,
        var everyMonthSalePrice: String? = null,
        var fullSalePrice: String? = null,
        var saleText: String? = null,
        var offerIdToken: String? = null,
        @DrawableRes var saleIcon: Int? = null,

        @StringRes val sliderTitle: Int? = null,
        val period: String? = null,
        var priceAmountMicros: Long = 0,
        val everyMonthPriceSuffix: String = "/Month",
        val everyMonthPriceTabSuffix: String = "/mo",
        val sliderItems: List<SliderItem>? = null,

        var percentDiscount: Float = 0f,

        var isSelected: Boolean = false,
    ) : Serializable {

        companion object {
            const val EVERY_12_MONTHS = "Every Year"
            const val EVERY_MONTH = "Every Month"
            const val ONE_TIME_PURCHASE = "One-time purchase"

            const val YEAR = "year"
            const val MONTH = "month"
        }

        val oldPrice: String
            get() {
                return "$everyMonthPrice$everyMonthPriceTabSuffix"
            }

        /**
         * Example: with a sale, everyMonthPrice "$5" and everyMonthSalePrice "$3" give "$3/mo".
         * With no sale, a null everyMonthPrice and fullPrice "$40" give "$40". If every field used
         * is null, the result is "".
         */
        val price: String
            get() {
                return if (isThereAnySales) {
                    if (everyMonthPrice != null) {
                        "$everyMonthSalePrice$everyMonthPriceTabSuffix"
                    } else {
                        fullSalePrice ?: return ""
                    }
                } else {
                    everyMonthPrice?.let { "$it$everyMonthPriceTabSuffix" }
                        ?: fullPrice
                        ?: return ""
                }
            }

        /**
         * A sale counts as present when either sale string is set; the amounts are never compared.
         */
        val isThereAnySales: Boolean
            get() {
            return (everyMonthSalePrice != null || fullSalePrice != null)
        }

        val warning: String
            get() {
                return if (isThereAnySales) {
                    // period must equal one of the companion strings exactly for a notice to be
                    // shown.
                    when (period) {
                        EVERY_MONTH -> {
                            "$fullPrice/month after the first month. Cancel anytime."
                        }
                        EVERY_12_MONTHS -> {
                            "$fullPrice/year after the first year. Cancel anytime."
                        }
                        ONE_TIME_PURCHASE -> {
                            ""
                        }
                        else -> ""
                    }
                } else {
                    ""
                }
            }
    }

    /**
     * A product is replaced by the first campaign discount with the same productId.
     * selectedDuration still points at the old object.
     */
    fun applyDiscountIfNeed(campaign: Campaign) {
        products.forEach { product ->
            campaign.discounts.firstOrNull { discount ->
                discount.productId == product.productId
            }?.let {
                // indexOf relies on data-class equality, so the first equal element is the one
                // replaced.
                val pos = products.indexOf(product)
                products[pos] = it
            }
        }
    }

    /**
     * True when at least one product on the page has a sale price.
     */
    fun isThereAnySales(): Boolean {
        return products.any { it.isThereAnySales }
    }
}
