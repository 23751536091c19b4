/*
 * Draws the snackbar's action label as single-line, underlined 12sp Helvetica text in the snackbar
 * text colour, inside a button's content row.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R

class CustomSnackBarActionLabel(
    private val data: SnackbarData
) {

    /**
     * The RowScope receiver lets it run inside TextButton's content lambda, where the caller
     * brings this object in with with(...).
     */
    @Composable
    operator fun RowScope.invoke() {
        // The snackbar must be shown with an action label: if actionLabel is null, the !! throws a
        // NullPointerException.
        Text(
            text = data.actionLabel!!,
            fontSize = 12.sp,
            color = colorResource(R.color.snackbar_text),
            fontFamily = FontFamily(Font(R.font.helvetica)),
            textDecoration = TextDecoration.Underline,
            maxLines = 1
        )
    }

}
