package com.telnezo.jp.assignments.screens.questions.testing_detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import com.telnezo.jp.common_views.R

// Label shown inside the save-and-close button.
internal val saveAndCloseButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Save and Close",
        color = Color.f,
        style = TextStyle(
            fontSize = TextUnitKt.b(16),
            fontWeight = FontWeight.f,
            fontFamily = FontFamily(Font(R.font.helvetica_bold))
        )
    )
}
