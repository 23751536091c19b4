/*
 * Shows only the snackbar's message in 16sp bold Helvetica and sets no colour or layout, so the
 * surrounding content colour and placement apply.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R

class CustomSnackBarMessage(private val data: SnackbarData) {

    @Composable
    operator fun invoke() {
        Text(
            text = data.message,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.helvetica_bold))
        )
    }

}
