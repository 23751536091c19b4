/*
 * Models a sales campaign that holds its discounted products, its dialog variants and optional
 * colours, and derives the headline discount shown to the user. The headline percent comes from an
 * explicit maxPercent or else from the highest product discount. getDialogDataFor picks which
 * dialog to show for a given subscription.
 */
package com.telnezo.jp.domain.purchases.models

import androidx.annotation.DrawableRes
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.domain.data.network.responses.TextWithStyles
import com.telnezo.jp.presentation.screens.upgrade.dialog.BaseCampaignDialog
import com.telnezo.jp.utils.expansions.discardDecimalZeroIfNeed
import java.io.Serializable

data class Campaign(
    val id: String,
    val name: String,
    val dialogs: List<DialogData>,
    val discounts: List<SubscriptionPage.Product>,
    val maxPercent: Float = 0f,
    val endOfSale: String?,
    val colorBG: Int?,
    val colorEmphasisText: Int?,
): Serializable {

    /**
     * A positive maxPercent wins; otherwise the highest product discount is used, e.g. maxPercent
     * 0 with discounts 10 and 25 gives 25.
     */
    val maxDiscountPercent: Float
        get() = if (maxPercent > 0f) maxPercent else getMaxDiscountPercent(discounts)

    /**
     * Computed once at construction, unlike badgeText, which is rebuilt on each read.
     */
    val percent: String = "${maxDiscountPercent.discardDecimalZeroIfNeed()}%"

    val badgeText: String
        get() = "Get ${maxDiscountPercent.discardDecimalZeroIfNeed()}% Off"

    /**
     * Dialogs default to the five listed subscription types and to the ACTIVE and EXPIRED
     * statuses.
     */
    data class DialogData(
        val dialogClass: Class<out BaseCampaignDialog>,
        val name: String,
        val title: String,
        @DrawableRes val headerBackground: Int,
        @DrawableRes val headerIcon: Int,
        val yesButtonText: String,
        val yesButtonColor: String,
        val noButtonText: String,
        val withStyles: List<TextWithStyles>,
        val forSubscriptionType: List<Subscription.Type> = listOf(
            Subscription.Type.BASIC,
            Subscription.Type.PREMIUM,
            Subscription.Type.FREE,
            Subscription.Type.LIFETIME,
            Subscription.Type.MOBILE,
        ),
        val forSubscriptionStatus: List<Subscription.Status> = listOf(
            Subscription.Status.ACTIVE,
            Subscription.Status.EXPIRED
        )
    ): Serializable

    /**
     * Returns the first dialog in list order whose type and status lists both contain the
     * subscription's values, or null if none match.
     */
    fun getDialogDataFor(subscription: Subscription): DialogData? {
        return dialogs.find { dialogData ->
            dialogData.forSubscriptionType.contains(subscription.type) &&
                    dialogData.forSubscriptionStatus.contains(subscription.status)
        }
    }

    companion object {
        private fun listOfDiscountPercents(products: List<SubscriptionPage.Product>): List<Float> {
            return products.map { it.percentDiscount }
        }

        fun getMaxDiscountPercent(products: List<SubscriptionPage.Product>): Float {
            // An empty product list yields 0.
            return listOfDiscountPercents(products).maxOrNull() ?: 0f
        }
    }

}
