/*
 * Builds one tappable duration row for a subscription product and attaches it to the given parent.
 * The binding is created lazily, so nothing is added to root until inflate() first reads binder;
 * callers construct the class and then call inflate() once per row. inflate() sets the margin and
 * a border chosen from the sale and selection flags, fills the two price lines, and hides the sale
 * icon or badge when the product has none. The price text follows one of two paths: plain strings,
 * or styled text with a struck-through old price when the campaign is active and the product has
 * sales. Taps go back through OnDurationClicked with this row's product.
 */
package com.telnezo.jp.presentation.screens.upgrade.views

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.telnezo.jp.R
import com.telnezo.jp.domain.purchases.models.SubscriptionPage.Product
import com.telnezo.jp.utils.ColorTypefaceSpan
import com.telnezo.jp.utils.expansions.dpToPx
import com.telnezo.jp.utils.expansions.getColorById
import com.obvefen.obvefen101.databinding.UpgradeAccountProductDurationBinding

class DurationViewInflater(
    private val context: Context,
    private val duration: Product,
    private val root: ViewGroup,
    private val onDurationClicked: OnDurationClicked,
    private val isCampaignActive: Boolean,
) {

    /**
     * Inflated with attachToRoot true. inflate() casts the row's layout params to
     * LinearLayout.LayoutParams, so root must hand out that type.
     */
    private val binder by lazy { UpgradeAccountProductDurationBinding.inflate(LayoutInflater.from(context), root, true) }

    /**
     * Selected rows get a different drawable depending on the sale flag. Unselected rows get the
     * same drawable whether or not there is a sale.
     */
    @DrawableRes
    private fun getBorders(): Int {
        return if (duration.isThereAnySales) {
            if (duration.isSelected) {
                R.drawable.upgrade_selected_item_border_with_sale
            } else {
                R.drawable.upgrade_item_border_without_sale
            }
        } else {
            if (duration.isSelected) {
                R.drawable.upgrade_selected_item_border_without_sale
            } else {
                R.drawable.upgrade_item_border_without_sale
            }
        }
    }

    /**
     * Passes this row's own product, so the receiver knows which duration was tapped.
     */
    private val onViewClickListener = View.OnClickListener {
        onDurationClicked.onClicked(duration)
    }

    /**
     * Example: fullPrice "$10", fullSalePrice "$7", period "/yr" gives "$10 $7 /yr". Characters
     * 0..3 are struck through in the secondary text colour, and 4..end use the red_button colour.
     */
    private fun setSaleTexts() {
        // A null old price becomes empty, so the strike span covers zero characters and the text
        // begins with the space.
        val oldPrice = duration.fullPrice ?: ""
        val newPrice = duration.fullSalePrice + " " + duration.period
        val compoundString = "$oldPrice $newPrice"
        val compoundSpannableString = SpannableStringBuilder(compoundString)
        compoundSpannableString.setSpan(
            ColorTypefaceSpan(
                color = getColorById(context, R.color.secondary_text_color),
                family = null,
                textSize = 1f,
                strike = Paint.STRIKE_THRU_TEXT_FLAG,
            ),
            0,
            oldPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Starts one past the old price to skip the separating space.
        compoundSpannableString.setSpan(
            ColorTypefaceSpan(
                color = getColorById(context, R.color.red_button),
                family = null,
                textSize = 1f,
            ),
            oldPrice.length + 1,
            compoundSpannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binder.fullPrice.text = compoundSpannableString

        // Unlike the full price, no space goes before the suffix. For example, "$1" and "$0.6" +
        // "/mo" gives "$1 $0.6/mo".
        val oldMonthPrice = duration.everyMonthPrice ?: ""
        val newMonthPrice = duration.everyMonthSalePrice + duration.everyMonthPriceSuffix
        val compoundString2 = "$oldMonthPrice $newMonthPrice"
        val compoundSpannableString2 = SpannableStringBuilder(compoundString2)
        // Only the old monthly price is styled here. The sale part keeps the view's default look.
        compoundSpannableString2.setSpan(
            ColorTypefaceSpan(
                getColorById(context, R.color.secondary_text_color),
                null,
                1f,
                Paint.STRIKE_THRU_TEXT_FLAG,
            ),
            0,
            oldMonthPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binder.everyMonthPrice.text = compoundSpannableString2
    }

    /**
     * The first read of binder here inflates the row and adds it to root.
     */
    fun inflate() {
        (binder.root.layoutParams as LinearLayout.LayoutParams).also { params ->
            params.bottomMargin = dpToPx(context, 20)
            // Reassigning the params makes the view apply the 20dp bottom margin that separates
            // stacked rows.
            binder.root.layoutParams = params
        }
        binder.root.setBackgroundResource(getBorders())
        duration.title?.let { title ->
            binder.title.setText(title)
        }
        if (isCampaignActive && duration.isThereAnySales) {
            setSaleTexts()
        } else {
            binder.fullPrice.text = "${duration.fullPrice ?: ""} ${duration.period}"
            binder.everyMonthPrice.text = "${duration.everyMonthPrice ?: ""}${duration.everyMonthPriceSuffix}"
            // The selected colour is only applied on the non-sale path.
            if (duration.isSelected) {
                binder.fullPrice.setTextColor(getColorById(context, R.color.default_text_color))
            }
        }
        // Without a sale icon, both the image and its leading padding view are hidden.
        duration.saleIcon?.let { saleIcon ->
            binder.saleImage.setImageResource(saleIcon)
        } ?: run {
            binder.saleImage.visibility = View.GONE
            binder.startPadding.visibility = View.GONE
        }
        duration.saleText?.let { saleText ->
            binder.salePercents.text = saleText
        } ?: run {
            binder.salePercents.visibility = View.GONE
        }

        binder.root.setOnClickListener(onViewClickListener)
    }

    interface OnDurationClicked {
        fun onClicked(duration: Product)
    }
}
