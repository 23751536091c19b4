/*
 * Composes one product tile into a ConstraintLayoutScope: a bordered, clickable column with the
 * title, price, period and, for yearly plans, the base price, plus an optional sale badge that
 * overlaps the tile's bottom edge. The selection is read from the activity's
 * productSelectionInitial entry for the current page and drives colors, font size and spacing. A
 * click writes the new index there and into selectedProductState. Each invocation snapshots the
 * scope's helpersHashCode, resets the scope, creates references and lays out the content, then
 * calls onHelpersChanged if the hash moved.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telnezo.jp.R
import com.telnezo.jp.domain.purchases.models.Campaign
import com.telnezo.jp.domain.purchases.models.SubscriptionPage

class ProductSelectionContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: UpgradeAccountActivity,
    private val actualPageIndex: Int,
    private val index: Int,
    private val campaign: Campaign?,
    private val product: SubscriptionPage.Product,
    private val selectedProductState: MutableState<@JvmSuppressWildcards Int?>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) = with(scope) {
        val helpersHashCode = scope.helpersHashCode
        // Reset comes before createRefs so that the scope starts empty on each pass and createRefs
        // hands back the references from the previous pass instead of adding new ones.
        scope.reset()
        val (productPanel, strikethroughLine) = createRefs()
        val selectedProductIndex = activity.productSelectionInitial[actualPageIndex]
        // Selected with a campaign gives iron, selected without one gives pale_violet, and any
        // unselected tile gives bluish_lime. For example, index 1 on a page whose stored selection
        // is 0 is bluish_lime.
        val color = if (selectedProductIndex == index) {
            if (campaign != null) R.color.iron else R.color.pale_violet
        } else {
            R.color.bluish_lime
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .border(1.dp, colorResource(id = color), RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .constrainAs(productPanel) {
                }
                .clickable {
                    // The activity array is what this tile reads for its styling;
                    // selectedProductState receives the same index as a Compose state write.
                    activity.productSelectionInitial[actualPageIndex] = index
                    selectedProductState.value = index
                }
                .padding(horizontal = 2.dp, vertical = 8.dp)
        ) {
            // title holds a string resource id, and a null falls back to the default variant
            // title.
            val productTitle = product.title ?: R.string.experiment_variant_default_title
            Text(
                text = stringResource(productTitle),
                color = colorResource(id = color),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // The struck-through original price appears only for a campaign with sales, and
            // MeasurerHolder measures it in its own nested ConstraintLayout.
            if (campaign != null && product.isThereAnySales) {
                MeasurerHolder(product)
            }
            // Shows the sale price when sales exist and the regular price otherwise; a null in the
            // chosen field renders as an empty string rather than falling back to the other field.
            val fullSalePrice = if (product.isThereAnySales) product.fullSalePrice ?: "" else product.fullPrice ?: ""
            val fontSize = if (selectedProductIndex == index) {
                15.sp
            } else {
                14.sp
            }
            Text(
                text = fullSalePrice,
                color = colorResource(id = color),
                fontSize = fontSize,
                fontFamily = FontFamily(
                    listOf(
                        Font(R.font.helvetica_bold)
                    )
                ),
                textAlign = TextAlign.Center
            )
            // Selected tiles get no gap here; unselected ones get 2 dp.
            Spacer(
                modifier = Modifier
                    .height(if (selectedProductIndex == index) {
                        0.dp
                    } else {
                        2.dp
                    })
            )
            val period = product.period ?: ""
            Text(
                text = period,
                color = colorResource(
                    id = if (selectedProductIndex == index) {
                        R.color.accent_blue
                    } else {
                        R.color.white_60p
                    }
                ),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
            // Exact, case-sensitive match on the period text; only then is product.price added in
            // small accent text.
            if (product.period == "Every Year") {
                Text(
                    text = product.price,
                    color = colorResource(id = R.color.accent_blue),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        if (product.saleText != null) {
            // Keyed on productPanel, so the constraint object is rebuilt only when the panel
            // reference changes.
            val badgeConstraints = remember(productPanel) { ProductPanelConstraints(productPanel) }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .height(20.dp)
                    .constrainAs(strikethroughLine, badgeConstraints)
                    .background(colorResource(id = color), RoundedCornerShape(percent = 100))
                    .padding(horizontal = 10.dp)
            ) {
                Text(
                    text = product.saleText.toString(),
                    color = colorResource(id = R.color.white),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(
                        listOf(
                            Font(R.font.museo_sans_700)
                        )
                    )
                )
            }
        }
        // A hash that differs from the snapshot taken before reset means this pass changed the
        // scope's helpers, so onHelpersChanged is called; an unchanged hash skips the call.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
