/*
 * Builds the three subscription pages of the upgrade screen (premium plus, premium, basic), each
 * with fixed products and feature lists, then fills in prices from store product details and keeps
 * the result in a cache. getPages creates fresh default pages, looks up each product by productId
 * in the map from store.get(), applies prices and sale labels, then adds a yearly-versus-monthly
 * saving label on pages with no store sale. The saving step must run after prices are applied,
 * because it reads priceAmountMicros set by applyDetails. getProducts reuses getPages and flattens
 * the products of all pages.
 */
package com.telnezo.jp.domain.purchases

import androidx.compose.runtime.mutableStateListOf
import com.android.billingclient.api.ProductDetails
import com.telnezo.jp.R
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.domain.purchases.models.SubscriptionIDs
import com.telnezo.jp.domain.purchases.models.SubscriptionPage
import com.telnezo.jp.domain.purchases.slider.UpgradeSliderItemsProvider
import com.telnezo.jp.domain.purchases.utils.everyMonthPriceText
import com.telnezo.jp.domain.purchases.utils.everyMonthSalePriceText
import com.telnezo.jp.domain.purchases.utils.fullPriceText
import com.telnezo.jp.domain.purchases.utils.fullSalePriceText
import com.telnezo.jp.domain.purchases.utils.getPriceAmountMicros
import com.telnezo.jp.domain.purchases.utils.salePercent
import com.telnezo.jp.utils.expansions.discardDecimalZeroIfNeed
import kotlin.math.roundToInt

/**
 * Provides subscription pages and products with prices taken from the store.
 */
class AppProductsProvider(
    private val sliderItems: UpgradeSliderItemsProvider,
    private val store: SubscriptionsStore,
    private val subscription: Subscription,
    private val subscriptionIDs: SubscriptionIDs
) {

    /**
     * Last list built by getPages; reused only when not refreshing, not empty, and the first
     * product of the first page has a nonzero priceAmountMicros, i.e. its price was filled in.
     */
    private var cache: List<SubscriptionPage>? = null

    /**
     * Only pages for which isThereAnySales() is false get a computed saving, so a store sale label
     * set by applyDetails is not replaced.
     */
    private fun calculateAnnualSubscriptionBenefits(defaultPages: List<SubscriptionPage>) {
        // Any exception inside the loop is printed and swallowed, leaving the pages without the
        // saving label instead of failing getPages.
        try {
            defaultPages
                .filterNot { it.isThereAnySales() }
                .onEach {
                    // Matching is by title resource; every page's yearly product uses the premium
                    // plus yearly title and every monthly product uses the monthly title, so the
                    // lookup works on all three pages.
                    val productYear = it.products.firstOrNull { product ->
                        product.title == R.string.subscription_product_title_premium_plus_yearly
                    }
                    val productMonth = it.products.firstOrNull { product ->
                        product.title == R.string.subscription_product_title_premium_plus_monthly
                    }
                    if (productYear != null && productMonth != null) {
                        // Yearly cost per month as a percentage of the monthly price. Example:
                        // yearly 60,000,000 micros and monthly 10,000,000 gives 60,000,000 / 12 *
                        // 100 / 10,000,000 = 50.
                        val value =
                            ((productYear.priceAmountMicros / 12f * 100f) / productMonth.priceAmountMicros)
                        // Float division never throws: a zero monthly price gives infinity or NaN,
                        // which fail the < 100 test, a zero yearly price gives 0, and 100 or more
                        // means the yearly plan saves nothing; all of these are skipped.
                        if (value != 0f && value < 100f) {
                            // With value 50 this gives 50, shown as "Save 50%" on the yearly
                            // product.
                            val save = (100f - value).roundToInt()
                            productYear.saleIcon = R.drawable.label_sale
                            productYear.saleText = getSaveTextFor(save.toString())
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Features keep their order; the first three are included for every type, the next four only
     * for PREMIUM and PREMIUM_PLUS, and the last three only for PREMIUM_PLUS, so BASIC shows three
     * included and seven excluded.
     */
    private fun getDefaultFeatureList(type: Subscription.Type): ArrayList<SubscriptionPage.SubscriptionFeature> {
        val list = arrayListOf<SubscriptionPage.SubscriptionFeature>()
        listOf(R.string.translation_language_100,R.string.subscription_feature_hindi_and_4_other_languages, R.string.subscription_feature_translation_saving).map {
            SubscriptionPage.SubscriptionFeature(
                it,
                isIncluded = true,
            )
        }.also {
            list.addAll(it)
        }

        listOf(
            R.string.subscription_feature_audio_priority,
            R.string.subscription_feature_ntv_air_news_playlist,
            R.string.subscription_feature_cnn_live_access,
            R.string.subscription_feature_advanced_study_session
        ).map {
            SubscriptionPage.SubscriptionFeature(
                it,
                isIncluded = type == Subscription.Type.PREMIUM || type == Subscription.Type.PREMIUM_PLUS,
            )
        }.also {
            list.addAll(it)
        }

        listOf(
            R.string.subscription_feature_translation_saved_for_everyone_new,
            R.string.subscription_feature_news_on_hindi,
            R.string.subscription_feature_analyze_multiple_trim
        ).map {
            SubscriptionPage.SubscriptionFeature(
                it,
                isIncluded = type == Subscription.Type.PREMIUM_PLUS,
            )
        }.also {
            list.addAll(it)
        }

        return list
    }

    /**
     * Pages and products are Compose snapshot state lists, so UI reading them can observe changes.
     * Each page starts with its yearly product selected. The basic lifetime product carries a
     * preset label and text that applyDetails replaces if the store reports a sale for it.
     */
    private fun getDefaultPages(): List<SubscriptionPage> {
        return mutableStateListOf(
            SubscriptionPage(
                // The upgrade screen opens on the page with this title when no tab is asked for.
                title = R.string.premium_plus_subscription_title,
                tabTitle = R.string.subscription_pages_premium_plus_name,
                icon = R.drawable.bg_premium_plus,
                products = mutableStateListOf(
                    SubscriptionPage.Product(
                        productId = subscriptionIDs.yearPremiumPlusProductId,
                        title = R.string.subscription_product_title_premium_plus_yearly,
                        sliderTitle = R.string.subscription_product_subtitle,
                        period = "Every Year",
                        sliderItems = sliderItems.arrayOfPremiumPlusSliderItems,
                        isSelected = true,
                    ),
                    SubscriptionPage.Product(
                        productId = subscriptionIDs.premiumPlusProductId,
                        title = R.string.subscription_product_title_premium_plus_monthly,
                        sliderTitle = R.string.subscription_product_subtitle,
                        period = "Every Month",
                        sliderItems = sliderItems.arrayOfPremiumPlusSliderItems,
                        isSelected = false
                    )
                ),
                featureList = getDefaultFeatureList(Subscription.Type.PREMIUM_PLUS)
            ),
            SubscriptionPage(
                title = R.string.subscription_pages_premium_name,
                icon = R.drawable.bg_premium,
                products = mutableStateListOf(
                    SubscriptionPage.Product(
                        productId = subscriptionIDs.yearPremiumProductId,
                        title = R.string.subscription_product_title_premium_plus_yearly,
                        sliderTitle = R.string.subscription_product_subtitle,
                        period = "Every Year",
                        sliderItems = sliderItems.arrayOfPremiumSliderItems,
                        isSelected = true
                    ),
                    SubscriptionPage.Product(
                        productId = subscriptionIDs.premiumProductId,
                        title = R.string.subscription_product_title_premium_plus_monthly,
                        sliderTitle = R.string.subscription_product_subtitle,
                        period = "Every Month",
                        sliderItems = sliderItems.arrayOfPremiumSliderItems,
                        isSelected = false
                    )
                ),
                featureList = getDefaultFeatureList(Subscription.Type.PREMIUM)
            ),
            SubscriptionPage(
                title = R.string.subscription_pages_basic_name,
                icon = R.drawable.bg_basic,
                products = mutableStateListOf(
                    SubscriptionPage.Product(
                        productId = subscriptionIDs.lifetimeBasicProductId,
                        title = R.string.subscription_product_title_basic_lifetime,
                        saleIcon = R.drawable.label_green,
                        sliderTitle = R.string.subscription_product_subtitle_basic_lifetime,
                        period = "One-time purchase",
                        saleText = "Unlimited Basic Access",
                        sliderItems = sliderItems.arrayOfBasicSliderItems,
                        isSelected = false
                    ),
                    SubscriptionPage.Product(
                        productId = subscriptionIDs.yearBasicProductId,
                        title = R.string.subscription_product_title_premium_plus_yearly,
                        saleIcon = R.drawable.label_basic_yearly,
                        sliderTitle = R.string.subscription_product_subtitle,
                        period = "Every Year",
                        sliderItems = sliderItems.arrayOfBasicSliderItems,
                        isSelected = true
                    ),
                    SubscriptionPage.Product(
                        productId = subscriptionIDs.basicProductId,
                        title = R.string.subscription_product_title_premium_plus_monthly,
                        sliderTitle = R.string.subscription_product_subtitle,
                        period = "Every Month",
                        sliderItems = sliderItems.arrayOfBasicSliderItems,
                        isSelected = false
                    )
                ),
                featureList = getDefaultFeatureList(Subscription.Type.BASIC)
            )
        )
    }

    private fun getSaveTextFor(percent: String): String {
        return "Save $percent%"
    }

    /**
     * Returns without changes when the store has no details for this productId, so the product
     * keeps its default fields.
     */
    private fun SubscriptionPage.Product.applyDetails(map: Map<String, ProductDetails>) {
        val details = map[productId] ?: return
        val percentDiscount = details.salePercent()
        fullPrice = details.fullPriceText()
        everyMonthPrice = details.everyMonthPriceText()
        priceAmountMicros = details.getPriceAmountMicros()

        // Sale prices and the sale label are set only when the store reports a nonzero discount
        // and the subscription is not ineligible; otherwise only the regular prices are filled in.
        if (percentDiscount != 0 && !subscription.isIneligible()) {
            this.percentDiscount = percentDiscount.toFloat()
            fullSalePrice = details.fullSalePriceText()
            everyMonthSalePrice = details.everyMonthSalePriceText()
            // The discount is turned back into text through discardDecimalZeroIfNeed before being
            // placed into the "Save …%" text.
            saleText = getSaveTextFor(this.percentDiscount.discardDecimalZeroIfNeed())
            saleIcon = R.drawable.label_sale
        }
    }

    suspend fun getPages(refresh: Boolean = false): List<SubscriptionPage> {
        // The cache is skipped when refresh is true, when nothing is cached yet, or when the first
        // product's priceAmountMicros is 0, so pages built without store prices are fetched again
        // on the next call.
        if (!refresh && cache?.isNotEmpty() == true && cache?.first()?.products?.get(0)?.priceAmountMicros != 0L) {
            return cache!!
        }
        // A new list is built each time, so product objects handed out by an earlier call are not
        // mutated by this one.
        val list = getDefaultPages()
        val detailsMap = store.get()
        list.forEach { page ->
            page.products.forEach { product ->
                product.applyDetails(detailsMap)
            }
        }

        // Runs after every product has its store price, since the saving is computed from
        // priceAmountMicros.
        calculateAnnualSubscriptionBenefits(list)

        // Stored even when the store returned no details; the check at the top then decides
        // whether this list is reused.
        cache = list

        return list
    }

    /**
     * Returns seven products in page order (premium plus yearly and monthly, premium yearly and
     * monthly, basic lifetime, yearly and monthly), served from the cache when it is valid.
     */
    suspend fun getProducts(): List<SubscriptionPage.Product> {
        return getPages().flatMap { it.products }
    }
}
