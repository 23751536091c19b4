/*
 * Draws a full-width header bar in a given colour, with a back arrow and a one-line white title.
 * The outer Box sets the height and the background. An inner Row, pinned to the bottom of the box,
 * lays out the icon and then the title from left to right, centred vertically.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.wordbank.dimens

/**
 * color is a packed ARGB Int turned into a Compose Color. title shows on one line, and
 * onBackPressed runs when the arrow is tapped.
 */
@Composable
fun SimpleTopBar(
    color: Int,
    title: String,
    onBackPressed: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(dimens.header_height)
            .background(color = Color(color), shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // align(BottomCenter) places the row at the bottom of the header, lifted by the bottom
        // padding. Because fillMaxWidth comes after padding, the row fills only the width left
        // inside the start and end padding.
        Row(
            modifier = Modifier.padding(
                start = dimens.header_back_icon_margin_left,
                end = dimens.header_new_label_icn_margin_right,
                bottom = dimens.header_margin_bottom
            ).align(
                Alignment.BottomCenter
            ).fillMaxWidth(
                1.0f
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // size comes before clickable and padding, so the whole icon-sized box is tappable
            // while the padding shrinks the drawn arrow inside it.
            Image(
                painter = painterResource(id = R.drawable.back_white),
                contentDescription = "back",
                modifier = Modifier.size(
                    dimens.header_icon_size)
                    .clickable(onClick = onBackPressed)
                    .padding(
                        horizontal = dimens.header_back_icon_horiz_padding,
                        vertical = dimens.header_back_icon_vert_padding
                    )
            )
            // weight(1f) gives the title all the width left after the icon. A long title is cut at
            // the edge with no ellipsis, since overflow is Clip and maxLines is 1.
            Text(
                title,
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .padding(start = 8.dp),
                color = Color.White,
                fontSize = dimens.header_font_size,
                fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )
        }
    }
}
