/*
 * Lays out the snackbar message as centred bold text inside a rounded, coloured box, which sits
 * horizontally centred in a full-width column. The caller supplies the background colour, while
 * the text colour and font come from app resources, so one body can serve snackbars of different
 * colours.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R

class CustomSnackBarBody(
    private val color: Color,
    private val data: SnackbarData
) {

    @Composable
    operator fun invoke() {
        // The column spans the full width with a 40dp minimum height, so a short message still
        // gets a strip of fixed height and a longer one can grow taller.
        Column(
            modifier = Modifier
                .fillMaxWidth(1F)
                .defaultMinSize(minHeight = 40.dp)
        ) {
            // The box is only as wide as its text plus 12dp padding on each side and is centred in
            // the column. Its own 40dp minimum keeps the coloured background as tall as the column
            // for a single-line message.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .background(color, shape = RoundedCornerShape(4.dp))
                    .defaultMinSize(minHeight = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                // Vertical padding is zero because the height comes from the box's minimum and its
                // centre alignment, and TextAlign.Center keeps wrapped lines centred.
                Text(
                    text = data.message,
                    modifier = Modifier.padding(
                        horizontal = 12.dp,
                        vertical = 0.dp
                    ),
                    color = colorResource(R.color.snackbar_text),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

}
