/*
 * Shows the account-activated screen as a column holding an optional heading, an explanatory
 * paragraph and a Get Started button that hands control to the caller's login callback. Padding,
 * font sizes and button height come from getDimens(), and its isTablet flag decides whether the
 * heading appears, so one layout serves each dimension set.
 */
package com.telnezo.jp.presentation.screens.login.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.presentation.screens.login.getDimens

@Composable
fun AccountActivated(login: () -> Unit) {
    val context = LocalContext.current

    // Content is top-aligned and centred horizontally, and the top padding comes from the
    // dimension set, so the gap above the text changes with screen size.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = getDimens().layout_top_padding)
            .widthIn(50.dp, 478.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only tablets show the heading; elsewhere the paragraph is the first child, and its own
        // top_info_padding is the only gap below the column's padding.
        if (getDimens().isTablet)
            Text(
                text = "What is Your Level?",
                modifier = Modifier
                    .padding(top = getDimens().top_info_padding)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.midnight_green),
                fontSize = 31.sp,
                fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                textAlign = TextAlign.Left
            )
        // The font and colour are fixed, while the size follows top_info_font_size, so only the
        // text size adapts to the device.
        Text(
            text = "For the next seven days, you can access every lesson for free. The first three lessons of each series are always free",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = getDimens().top_info_padding)
                .fillMaxWidth(),
            color = colorResource(id = R.color.dark_gray),
            fontSize = getDimens().top_info_font_size,
            fontFamily = FontFamily(Font(R.font.museo_sans_500)),
            textAlign = TextAlign.Left
        )
        // The 16 dp gap above the button is fixed, while its height and label size come from
        // getDimens().
        AnimatedButton(
            text = "Get Started",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(getDimens().button_height),
            backgroundColor = colorResource(id = R.color.dark_orange),
            textColor = Color.White,
            borderRadius = 2.dp,
            fontFamily = FontFamily(Font(R.font.helvetica_bold)),
            fontSize = getDimens().btn_font_size,
            borderWidth = 4.dp
        ) {
            // Runs the caller's login callback when AnimatedButton invokes this trailing lambda;
            // nothing else happens here, so what follows is up to the caller.
            login()
        }
    }
}
