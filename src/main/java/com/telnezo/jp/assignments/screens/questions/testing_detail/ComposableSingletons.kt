package com.telnezo.jp.assignments.screens.questions.testing_detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telnezo.jp.common_views.R

// Label shown inside the save-and-close button.
internal val saveAndCloseButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Save and Close",
        color = Color.White,
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.helvetica_bold))
        )
    )
}
