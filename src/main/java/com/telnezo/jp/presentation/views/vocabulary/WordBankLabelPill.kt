/*
 * Draws a rounded, bordered, clickable pill. It shows either a word-bank label with a delete icon,
 * or, in add mode, a localized add prompt with an add icon; offline mode switches to an offline
 * icon and light-gray colors. The text is first laid out as plain single-line Text. If that layout
 * reports visual overflow, a remembered flag flips and the next composition shows MarqueeText
 * instead. The flag is keyed to labelText's hash, so a new label starts again from plain Text.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnezo.jp.common_views.compose_controls.MarqueeText
import com.telnezo.jp.R

@Preview
@Composable
fun WordBankLabelPill(
    labelText: String = "TestLabel",
    labelColor: Int = -1,
    isAdd: Boolean = false,
    isOffline: Boolean = false,
    onPress: () -> Unit = {}
) {

    // -1 means no custom color, so the border falls back to the red resource. Any other Int is
    // read as an ARGB color. Opaque white is also -1 as an Int, so it always gets the fallback.
    val borderColor = if (labelColor != -1) Color(
        labelColor
    ) else colorResource(id = R.color.red)

    // This shadows the parameter. It is used only to tint the delete icon, falling back to
    // colorTextLabel.
    val labelColor = if (labelColor != -1) Color(
        labelColor
    ) else colorResource(id = R.color.colorTextLabel)


    // Starts false so each label is first measured with plain Text. Once true, it stays true until
    // the label's hash changes.
    var didTextOverflow by remember { mutableStateOf(false) }
    // Checked against the current labelText's hash on every composition; a different hash counts
    // as a new label.
    var labelTextHash by remember { mutableStateOf(labelText.hashCode()) }
    // Reset the overflow flag when the label text changes
    if (labelTextHash != labelText.hashCode()) {
        labelTextHash = labelText.hashCode()
        didTextOverflow = false
    }

    // In add mode the border is 1dp, light gray when offline and pinkish otherwise. Outside add
    // mode it is 2dp in borderColor. The click target is the whole 32dp-high box.
    Box(
        modifier = Modifier
            .border(
                width = if (isAdd) 1.dp else 2.dp,
                color = if (isAdd) {
                    if (isOffline) colorResource(
                        id = R.color.colorLightGray
                    ) else colorResource(
                        id = R.color.colorPinkish
                    )
                } else borderColor,
                shape = RoundedCornerShape(16.dp)
            )
            .height(32.dp)
            .clickable { onPress() }
    ) {

        // The clip and transparent background use the border's 16dp radius, so the Row paints
        // nothing itself and stays inside the rounded outline.
        Row(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color.Transparent, shape = RoundedCornerShape(16.dp))
                .fillMaxHeight()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {


            // In add mode labelText is ignored and the localized add_personalized string is shown
            // instead.
            val text = if (isAdd) stringResource(R.string.add_personalized) else labelText
            val fontFamily = FontFamily(Font(R.font.helvetica))
            // weight(1f, fill = false) lets the text shrink to leave room for the icon without
            // stretching short labels. The flag is set only when hasVisualOverflow is true, and
            // the swap to MarqueeText takes effect on the following composition.
            if (!didTextOverflow) {
                Text(
                    text,
                    modifier = Modifier.padding(horizontal = 11.dp).weight(1f, fill = false),
                    color = if (isAdd && isOffline) colorResource(id = R.color.colorLightGray) else colorResource(
                        R.color.colorPrimary
                    ),
                    fontSize = 14.sp,
                    fontFamily = fontFamily,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                    onTextLayout = { textLayoutResult ->
                        if (textLayoutResult.hasVisualOverflow)
                            didTextOverflow = true
                    })
            } else {
                // Uses the same padding, weight, text color, size and font as the Text branch, so
                // swapping branches keeps the layout; the background is passed as transparent.
                MarqueeText(
                    text,
                    modifier = Modifier.padding(horizontal = 11.dp).weight(1f, fill = false),
                    Color.Transparent,
                    if (isAdd && isOffline) colorResource(id = R.color.colorLightGray) else colorResource(
                        R.color.colorPrimary
                    ),
                    14.sp,
                    fontFamily = fontFamily,
                )
            }

            // The offline icon takes precedence over both add and delete icons. The tint is
            // Unspecified (the drawable's own colors) in add or offline mode, otherwise
            // labelColor. The description depends only on isAdd.
            Icon(
                painter = painterResource(
                    id = if (isOffline) R.drawable.ic_offline else {
                        if (isAdd) R.drawable.ic_add_tag else R.drawable.ic_delete_tag
                    }
                ),
                if (isAdd) "add label" else "delete label",
                modifier = Modifier.size(16.dp),
                tint = if (isAdd) Color.Unspecified else if (isOffline) Color.Unspecified else labelColor,
            )
        }
    }
}
