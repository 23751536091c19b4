/*
 * Draws a price with a line struck through it inside a ConstraintLayoutScope. The full price text
 * is constrained first, then a Canvas is stretched across its width and centered on it vertically.
 * The line appears only when fullPrice is non-null. Like ProductSelectionContent, it snapshots
 * helpersHashCode, resets the scope and builds the content, then calls onHelpersChanged when the
 * hash has moved.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.telnezo.jp.R
import com.telnezo.jp.domain.purchases.models.SubscriptionPage

class SalePriceContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val product: SubscriptionPage.Product
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) = with(scope) {
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val (productPanel, strikethroughLine) = createRefs()
        // A null fullPrice yields empty text, and the check below then leaves out the line.
        val fullSalePrice = product.fullPrice ?: ""
        Text(
            text = fullSalePrice,
            color = colorResource(id = R.color.bluish_lime),
            fontSize = 12.sp,
            fontFamily = FontFamily(
                listOf(
                    Font(R.font.helvetica)
                )
            ),
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(productPanel) {
                }
        )
        if (product.fullPrice != null) {
            // The color is resolved here, in composable scope, because the Canvas draw lambda is
            // not composable and cannot call colorResource.
            val lineColor = colorResource(id = R.color.bluish_lime)
            Canvas(
                modifier = Modifier
                    .constrainAs(strikethroughLine) {
                        linkTo(
                            start = productPanel.start,
                            end = productPanel.end,
                            startMargin = (-2).dp,
                            endMargin = (-2).dp,
                            bias = 0.5f
                        )
                        // The line is drawn at half the canvas height, and this constraint places
                        // that on the vertical middle of the price text.
                        centerVerticallyTo(productPanel)
                        width = Dimension.fillToConstraints
                    }
            ) {
                // Line drawn across the full price to strike it through
                drawLine(
                    color = lineColor,
                    start = Offset(0f, size.height / 2),
                    end = Offset(size.width, size.height / 2)
                )
            }
        }
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
