/*
 * Draws one product card of a subscription page and, when the product has sale text, a badge
 * constrained to it. Whether the card is selected is read from activity.productSelectionInitial
 * for the page, and a tap hands the page, index and selectedProduct to ProductSelectionAction.
 * That selection picks one colour, which is shared by the border, title, price and badge
 * background. The card shows the title, then the struck-through full price (only during a campaign
 * sale, drawn by salePrice), then the current price and the period, plus the plain price for
 * twelve-month products.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.telnezo.jp.R
import com.telnezo.jp.domain.purchases.models.Campaign
import com.telnezo.jp.domain.purchases.models.SubscriptionPage

/**
 * One selectable product card of a subscription page. An optional sale badge hangs under it.
 */
@Composable
internal fun ConstraintLayoutScope.productCard(
    activity: UpgradeAccountActivity,
    page: Int,
    index: Int,
    campaign: Campaign?,
    product: SubscriptionPage.Product,
    selectedProduct: MutableState<SubscriptionPage.Product?>,
) {
    // The badge is placed by ProductPanelConstraints relative to productPanel, while the panel's
    // own constraint block is empty.
    val (productPanel, saleBadge) = createRefs()
    // Selection comes from activity.productSelectionInitial for this page.
    val isSelected = activity.productSelectionInitial[page] == index
    // For example, a selected card during a campaign is iron, a selected card without one is
    // pale_violet, and any unselected card is bluish_lime whatever the campaign.
    val color = if (isSelected) {
        if (campaign != null) R.color.iron else R.color.pale_violet
    } else {
        R.color.bluish_lime
    }
    // clickable comes before padding in the chain, so taps on the padded edge of the card also
    // select it.
    Column(
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .border(1.dp, colorResource(id = color), RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .constrainAs(productPanel) {
            }
            .clickable(onClick = ProductSelectionAction(activity, page, index, selectedProduct))
            // A sale badge hangs 10dp into the card's bottom: the padding keeps the texts clear of it.
            .padding(start = 2.dp, end = 2.dp, top = 8.dp, bottom = if (product.saleText != null) 14.dp else 8.dp)
    ) {
        // product.title is a string resource id; a null id falls back to the default variant
        // title.
        Text(
            text = stringResource(product.title ?: R.string.experiment_variant_default_title),
            color = colorResource(id = color),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        // A sale with no campaign passed in shows only the sale price below, without the
        // struck-through full price.
        if (campaign != null && product.isThereAnySales) {
            salePrice(product)
        }
        // During a sale the sale price is shown, otherwise the regular price.
        Text(
            text = if (product.isThereAnySales) product.fullSalePrice ?: "" else product.fullPrice ?: "",
            color = colorResource(id = color),
            fontSize = if (isSelected) 15.sp else 14.sp,
            fontFamily = FontFamily(Font(R.font.helvetica_bold)),
            textAlign = TextAlign.Center
        )
        // The selected card drops the 2dp spacer below the price.
        Spacer(modifier = Modifier.height(if (isSelected) 0.dp else 2.dp))
        Text(
            text = product.period ?: "",
            color = colorResource(id = if (isSelected) R.color.accent_blue else R.color.white_60p),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
        // The period text is compared with the EVERY_12_MONTHS constant; only that period adds a
        // small accent line with product.price.
        if (product.period == SubscriptionPage.Product.EVERY_12_MONTHS) {
            Text(
                text = product.price,
                color = colorResource(id = R.color.accent_blue),
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        }
    }
    // The badge is shown only when saleText is set.
    if (product.saleText != null) {
        // The badge is at least 20dp tall, has horizontal padding and a pill background in the
        // card's colour, so it matches the border.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .heightIn(min = 20.dp)
                .constrainAs(saleBadge, ProductPanelConstraints(productPanel))
                .background(colorResource(id = color), RoundedCornerShape(10.dp))
                .padding(horizontal = 10.dp)
        ) {
            // A longer badge text (e.g. "Unlimited Basic Access") takes a second line rather than being cut.
            Text(
                text = product.saleText.toString(),
                color = colorResource(id = R.color.white),
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.museo_sans_700))
            )
        }
    }
}

/**
 * The full price, with a line drawn through it.
 */
@Composable
private fun salePrice(product: SubscriptionPage.Product) {
    // A local ConstraintLayout lets the line's width follow the measured width of the price text.
    ConstraintLayout {
        val (fullPrice, strikethroughLine) = createRefs()
        Text(
            text = product.fullPrice ?: "",
            color = colorResource(id = R.color.bluish_lime),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.helvetica)),
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(fullPrice) {
                }
        )
        // With no full price, the text above is empty and no line is drawn.
        if (product.fullPrice != null) {
            val lineColor = colorResource(id = R.color.bluish_lime)
            Canvas(
                modifier = Modifier
                    .constrainAs(strikethroughLine) {
                        // The -2dp margins let the line reach 2dp past each side of the price.
                        linkTo(
                            start = fullPrice.start,
                            end = fullPrice.end,
                            startMargin = (-2).dp,
                            endMargin = (-2).dp,
                            bias = 0.5f
                        )
                        centerVerticallyTo(fullPrice)
                        // fillToConstraints sizes the canvas to the span between the linked
                        // anchors: the price width plus 2dp on each side.
                        width = Dimension.fillToConstraints
                    }
            ) {
                // The line runs across the whole canvas at half its height; because the canvas is
                // centred vertically on the price, the line crosses the middle of the text.
                drawLine(
                    color = lineColor,
                    start = Offset(0f, size.height / 2),
                    end = Offset(size.width, size.height / 2)
                )
            }
        }
    }
}
