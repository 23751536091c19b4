/*
 * Builds reusable composable lambdas for the essay answer screen. One is an "Edit" caption for a
 * row-scoped slot. The other is the content of the answer card: an upload icon above a "Write your
 * answer" prompt. Both texts use the bold Helvetica font from the shared resources.
 */
package com.telnezo.jp.assignments.views.handgraded

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnezo.jp.assignments.R
import com.telnezo.jp.common_views.R as CommonR
import com.telnezo.jp.common_views.compose_colors.essayAnswerCardTextColor
import com.telnezo.jp.common_views.compose_colors.essay_Answer_Insert_Card_Color

/**
 * The RowScope receiver means the returned lambda can only be invoked inside a Row-like slot, such
 * as a Material Button's content.
 */
fun essayEditButtonLabel(): @Composable RowScope.() -> Unit = {
    Text(
        text = "Edit",
        color = Color(0xFF323739),
        style = TextStyle(
            fontSize = 11.sp,
            fontFamily = FontFamily(Font(CommonR.font.helvetica_bold)),
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * The Column fills all the space its parent allows and centres its children both ways, so the icon
 * and prompt sit in the middle of the tinted background.
 */
fun essayAnswerCardContent(): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(Color.essay_Answer_Insert_Card_Color, RectangleShape)
            .fillMaxSize(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fit scales the icon to lie within 32x37 dp while keeping its own aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.icn_upload),
            contentDescription = "scored icon",
            modifier = Modifier
                .size(width = 32.dp, height = 37.dp)
                .align(alignment = Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit
        )
        // Its colour and the card background both come from the shared colour extension properties
        // on Color.
        Text(
            text = "Write your answer",
            color = Color.essayAnswerCardTextColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(CommonR.font.helvetica_bold)),
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
        )
    }
}
