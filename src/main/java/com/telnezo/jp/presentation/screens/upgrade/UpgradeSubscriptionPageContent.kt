/*
 * Draws one subscription page of the upgrade screen as a white, padded Compose column. From top to
 * bottom it shows a fixed-height row of product cards, then the page title, then the page's
 * feature list. Each product gets its own cell, filled by productCard with the page's position in
 * activity.subscriptionPages, the product's index, the optional campaign and the shared
 * selectedProductState. The caller owns that MutableState and passes the same object to every card
 * built here. The class keeps no state beyond its constructor values, so invoke() must run inside
 * a composable context.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telnezo.jp.R
import com.telnezo.jp.domain.purchases.models.Campaign
import com.telnezo.jp.domain.purchases.models.SubscriptionPage

/**
 * Binds one page's data to the screen; a new instance is needed for each page, campaign or
 * selection state.
 */
@Suppress("detekt:CyclomaticComplexMethod", "detekt:StringLiteralDuplication", "detekt:LongMethod", "detekt:LongParameterList")
internal class UpgradeSubscriptionPageContent(
    private val contentModifier: Modifier,
    private val page: SubscriptionPage,
    private val activity: UpgradeAccountActivity,
    private val campaign: Campaign?,
    private val selectedProductState: MutableState<SubscriptionPage.Product?>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = contentModifier
                .fillMaxWidth()
                .background(color = Color.White, shape = RectangleShape)
                .padding(all = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The resolved page.tabTitle string fills the format argument of
            // subscription_page_title, so the check below sees the fully formatted text.
            val tabTitle = stringResource(R.string.subscription_page_title,
                stringResource(page.tabTitle))
            // The word "PLUS" of a "Premium PLUS" title is shown in italics
            val text = buildAnnotatedString {
                append(tabTitle)
                if (tabTitle.contains("Premium PLUS")) {
                    // indexOf returns the first "PLUS" in the title; for "Get Premium PLUS" that
                    // is 12, so the span covers the range from 12 up to but not including 16.
                    val plusWordIndex = tabTitle.indexOf("PLUS")
                    addStyle(
                        SpanStyle(
                            fontStyle = FontStyle.Italic,
                        ), plusWordIndex, plusWordIndex + 4
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The row's height is fixed at 130dp, so taller card content does not grow the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // indexOf relies on equals and gives -1 when page is not in
                // activity.subscriptionPages; that value is passed on to every card as is.
                val pageIndex = activity.subscriptionPages.indexOf(page)
                // Every card has weight 1f, so n products split the width equally after the 6dp
                // gaps; three products on a 300dp row get (300 - 12) / 3 = 96dp each.
                page.products.forEachIndexed { index, product ->
                    ConstraintLayout(modifier = Modifier.weight(1f)) {
                        productCard(
                            activity = activity,
                            page = pageIndex,
                            index = index,
                            campaign = campaign,
                            product = product,
                            selectedProduct = selectedProductState,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            // The title is built before the cards, but it is drawn below them because of its place
            // in the column.
            Text(
                text = text,
                color = colorResource(R.color.tab_text_selected_color),
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                page.featureList.forEach {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Image(
                            painter = painterResource(id = if (it.isIncluded) R.drawable.vi_icon_plus else R.drawable.vector),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                        Text(
                            text = stringResource(it.title),
                            color = colorResource(R.color.tab_text_secondary_color),
                            fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                            fontSize = dimensionResource(id = R.dimen.product_feature_title_text_size).value.sp
                        )
                    }
                }
            }
        }
    }
}
