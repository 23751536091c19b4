/*
 * Builds the campaign shown in upgrade dialogs from a server response and the discounted products,
 * and caches the result. getCampaign blocks on IO calls for the campaign and the product list,
 * then computes the largest discount. It fills the placeholders in the styled text and wraps
 * everything into a Campaign with two dialog variants. The cache lives in the companion object, so
 * every instance shares it, and reset clears it so the next call fetches again.
 */
package com.telnezo.jp.domain.purchases

import android.graphics.Color

import com.telnezo.jp.R
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.data.network.responses.AppCampaign
import com.telnezo.jp.domain.data.network.responses.TextWithStyles
import com.telnezo.jp.domain.data.repository.AppCampaignRequestHandler
import com.telnezo.jp.domain.data.repository.GetAppCampaignRequest
import com.telnezo.jp.domain.purchases.models.Campaign
import com.telnezo.jp.presentation.screens.upgrade.dialog.BlackFridayCampaignDialog
import com.telnezo.jp.utils.expansions.discardDecimalZeroIfNeed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class CampaignsProviderImpl(
    private val productsProvider: AppProductsProvider,
    private val subscription: Subscription,
    private val language: Language,
    private val appCampaignRequestHandler: AppCampaignRequestHandler
) : CampaignsProvider {

    /**
     * checked marks that a lookup has run, so later unforced calls return campaign as it stands
     * without fetching.
     */
    companion object {
        private var checked = false
        private var campaign: Campaign? = null
    }

    /**
     * Returns null instead of throwing for a missing or unparsable color, so a bad server value
     * only drops that color.
     */
    private fun parseColor(color: String?): Int? {
        return try {
            Color.parseColor(color)
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Rewrites each item's text in place, so the response objects carry the substituted text
     * afterward; with percent "30", "{{percent}}% off" becomes "30% off".
     */
    private fun substituteTemplates(
        withStyle: List<TextWithStyles>?,
        percent: String,
        language: String
    ) {
        withStyle?.forEach { item ->
            item.text = item.text?.replace("{{language}}", language)?.replace("{{percent}}", percent)
        }
    }

    override fun getCampaign(force: Boolean): Campaign? {
        synchronized(this) {
            if (checked && !force) {
                return campaign
            }
            // Set before the lookup, so even an ineligible or failed attempt counts as done until
            // reset or a forced call.
            checked = true
            if (isIneligible(subscription)) {
                return null
            }
            // runBlocking holds the calling thread until the IO work ends; any exception,
            // including a failed cast to AppCampaign, yields null.
            val campaignResponse = try {
                runBlocking(Dispatchers.IO) {
                    appCampaignRequestHandler.handle(GetAppCampaignRequest) as AppCampaign
                }
            } catch (e: Exception) {
                null
            }
            // A null response or an empty campaign id ends the lookup with null.
            if (campaignResponse?.campaignId.isNullOrEmpty()) return null
            // Only products with a sale count as discounts; an empty list leads to no campaign
            // below.
            val products = runBlocking(Dispatchers.IO) {
                productsProvider.getProducts()
            }.filter { it.isThereAnySales }
            // The same formatted string feeds the texts and, through toFloat, maxPercent.
            val maxDiscountPercent =
                Campaign.getMaxDiscountPercent(products).discardDecimalZeroIfNeed()
            substituteTemplates(
                withStyle = campaignResponse?.withStyles,
                percent = maxDiscountPercent,
                language = language.name
            )
            // With maxDiscountPercent "30", the title reads "GET 30% OFF" and the button "Yes! I Want
            // to Get 30% OFF".
            val newDialog = Campaign.DialogData(
                dialogClass = BlackFridayCampaignDialog::class.java,
                name = campaignResponse?.title.orEmpty(),
                title = "GET $maxDiscountPercent% OFF",
                headerBackground = R.drawable.campaign_background,
                headerIcon = R.drawable.ic_upgrade_campaign_beta,
                yesButtonText = "Yes! I Want to Get $maxDiscountPercent% OFF",
                yesButtonColor = campaignResponse?.colorButton.orEmpty(),
                noButtonText = "No, Thank You",
                withStyles = campaignResponse?.withStyles.orEmpty()
            )
            // Same content, limited to expired PREMIUM_PLUS subscriptions; all other fields are
            // copied from newDialog.
            val expiredDialog = newDialog.copy(
                forSubscriptionType = listOf(Subscription.Type.PREMIUM_PLUS),
                forSubscriptionStatus = listOf(Subscription.Status.EXPIRED)
            )
            val colorBG = parseColor(campaignResponse?.colorBG)
            val colorEmphasisText = parseColor(campaignResponse?.colorEmphasisText)
            // A response exists at this point, so both dialog variants are included; title and
            // endOfSale fall back to fixed text when the response lacks them.
            if (products.isNotEmpty()) {
                campaign = Campaign(
                    id = campaignResponse?.campaignId ?: "BlackFriday2020",
                    name = campaignResponse?.title ?: "Holiday Sale",
                    dialogs = listOfNotNull(
                        newDialog.takeIf { campaignResponse != null },
                        expiredDialog.takeIf { campaignResponse != null }
                    ),
                    discounts = products,
                    maxPercent = maxDiscountPercent.toFloat(),
                    endOfSale = campaignResponse?.endOfSale ?: "Limited Time Only!",
                    colorBG = colorBG,
                    colorEmphasisText = colorEmphasisText
                )
            } else {
                return null
            }
            return campaign
        }
    }

    /**
     * Clears the shared cache for all instances, so the next getCampaign call fetches again.
     */
    override fun reset() {
        checked = false
        campaign = null
    }
}
