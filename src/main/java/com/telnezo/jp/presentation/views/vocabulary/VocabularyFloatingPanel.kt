/*
 * Draws a floating menu anchored to the bottom-right of the screen, with one tappable row per
 * VocabularyFloatingPanelItem. Rows appear in list order, and each shows the item's icon and text
 * and runs the item's onClick when tapped. While isPlaying is true, the whole panel moves up by an
 * extra dimension-resource margin. An empty list still draws an empty rounded pill of at least
 * 52dp.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R

@Composable
fun VocabularyFloatingPanel(
    isPlaying: Boolean = false,
    items: List<VocabularyFloatingPanelItem> = listOf()
) {

    // The extra lift applies only while playing; otherwise it is 0.dp, so the bottom margin is
    // just the base 19dp.
    val bottomPadding = if (isPlaying) dimensionResource(R.dimen.y157) else 0.dp

    // The outer column spans the full width and aligns its child to End, which pushes the pill to
    // the right edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 19.dp,
                end = 19.dp,
                bottom = 19.dp + bottomPadding
            ),
        horizontalAlignment = Alignment.End
    ) {

        // IntrinsicSize.Max sizes the pill to its widest row, and each row's fillMaxWidth then
        // stretches to that width, so all rows are equally wide. The 52dp minimum keeps the shape
        // round even with no items.
        Column(
            modifier = Modifier
                .defaultMinSize(minWidth = 52.dp, minHeight = 52.dp)
                .width(IntrinsicSize.Max)
                .shadow(4.dp, shape = RoundedCornerShape(32.dp))
                .background(colorResource(id = R.color.bg_tertiary_inv_wnight), shape = RoundedCornerShape(32.dp))
                .clipToBounds(),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The 1dp spacing leaves gaps between rows where the pill's darker background shows
            // through as divider lines.
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 52.dp)
                        .background(colorResource(id = R.color.bg_tertiary_wnight), shape = RectangleShape)
                        .clickable {
                            // Because clickable comes before padding, the touch target includes
                            // the row's 16dp padding.
                            item.onClick()
                        }
                        .padding(16.dp)
                        .fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(item.iconResource),
                        contentDescription = "",
                        modifier = Modifier.width(22.dp).height(22.dp),
                        tint = colorResource(id = R.color.white)
                    )

                    // weight(1f) gives the text all the width left after the 22dp icon and the 5dp
                    // spacing.
                    Text(
                        text = item.text,
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.white),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.helvetica))
                    )
                }
            }
        }
    }

}
