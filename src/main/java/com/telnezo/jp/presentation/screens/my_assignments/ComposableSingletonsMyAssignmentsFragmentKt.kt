package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R

// Title content of the "My Assignments" top app bar
val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.my_assignments),
        modifier = Modifier.padding(start = 18.dp, top = 20.dp, bottom = 15.dp),
        color = Color.White,
        fontSize = 21.sp,
        fontFamily = FontFamily(Font(R.font.museo_sans_700))
    )
}
