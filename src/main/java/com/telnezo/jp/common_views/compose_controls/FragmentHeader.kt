/*
 * Supplies a back-arrow icon slot and a header bar composable that draws a full-width colored
 * strip holding a back button and a title. The bar positions both children with ConstraintLayout:
 * the button is pinned near the top-start corner, and the title is anchored to the button's end
 * and centered on it vertically. A click calls the optional callback only when one is given.
 */
package com.telnezo.jp.common_views.compose_controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telnezo.jp.common_views.R

/**
 * Draws the back_white drawable tinted white with no content description, while
 * FragmentSimpleHeader draws hai_back_arrow instead.
 */
val fragmentHeaderIcon: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.back_white),
            contentDescription = null,
            tint = Color.White
        )
    }

/**
 * Every parameter has a default, which lets the Preview annotation render it without arguments.
 */
@[Composable Preview]
fun FragmentSimpleHeader(
    modifier: Modifier = Modifier,
    text: String = "Test String",
    font: FontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
    fontSize: TextUnit = 14.sp,
    textColor: Color = Color(0xffffffff),
    backgroundColor: Color = Color(0xffC8102E),
    onBackButtonClick: (() -> Unit)? = null,
){
    // The caller's modifier is chained first, and the full width, the fixed 63dp height and the
    // background are added after it.
    Row(modifier = modifier
        .fillMaxWidth()
        .height(63.dp)
        .background(backgroundColor, shape = RectangleShape),
    verticalAlignment = Alignment.CenterVertically) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (backButton, titleRef) = createRefs()
            // The 17 by 12 dp button sits 14dp below the top, so it spans 14 to 26 dp and is not
            // exactly centered in the 63dp row.
            IconButton(
                modifier = Modifier
                    .width(17.dp)
                    .height(12.dp)
                    .constrainAs(backButton) {
                        start.linkTo(parent.start, 20.dp)
                        top.linkTo(parent.top, 14.dp)
                    },
                onClick = { onBackButtonClick?.invoke() },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.hai_back_arrow),
                        contentDescription = "back",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            )
            // The title starts 15dp after the button, so with the 20dp inset and 17dp width it
            // begins 52dp from the start edge.
            Text(
                modifier = Modifier.constrainAs(titleRef){
                    start.linkTo(backButton.end, 15.dp)
                    centerVerticallyTo(backButton)
                },
                text = text,
                color = textColor,
                fontSize = fontSize,
                fontFamily = font,
                textAlign = TextAlign.Center,
                letterSpacing = 0.sp
            )
        }
    }
}
