/*
 * Draws a full-width header bar: a back image, a one-line title that takes the remaining width,
 * and an optional trailing action icon, all laid out in a row pinned to the bottom of a
 * fixed-height box. Sizes and paddings come from getDimens(), so the bar's height and spacing
 * follow whatever that returns. Back navigation is passed to the given activity, and a tap on the
 * action icon calls onAction.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.wordbank.getDimens

/**
 * bgColor is passed to Color(Int), which reads it as packed ARGB bits, so the alpha comes from its
 * top byte. An actionIcon of -1 means no icon. With a null activity the back image still renders,
 * but tapping it does nothing.
 */
@Composable
fun VocabularyTopBar(
    bgColor: Int = 0xFFFFFF,
    title: String = "Vocabulary",
    activity: Activity? = null,
    showAction: Boolean = false,
    actionIcon: Int = -1,
    onAction: () -> Unit = {}
) {
    // One white value is shared by the title text and the action icon tint, so changing it
    // recolors both.
    val color = Color(0xFFFFFFFF)

    // The box fixes the bar's height at header_height; the row inside does not stretch it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(getDimens().header_height)
            .background(Color(bgColor))
    ) {
        // The row is aligned to BottomCenter, so header_margin_bottom is measured from the bar's
        // bottom edge and any spare height stays above the row. The title's weight(1f) takes
        // whatever width the back image and action icon leave, which pushes the icon to the end; a
        // long title is clipped to one line.
        Row(
            modifier = Modifier
                .padding(
                    start = getDimens().header_back_icon_margin_left,
                    end = getDimens().header_new_label_icn_margin_right,
                    bottom = getDimens().header_margin_bottom
                )
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Icon Back
            Image(
                painter = painterResource(R.drawable.back_white),
                contentDescription = "back",
                modifier = Modifier
                    .size(getDimens().header_icon_size)
                    .clickable { activity?.onBackPressed() }
                    .padding(
                        horizontal = getDimens().header_back_icon_horiz_padding,
                        vertical = getDimens().header_back_icon_vert_padding
                    )
            )

            // Title
            Text(
                text = title,
                color = color,
                fontSize = getDimens().header_font_size,
                fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(start = 8.dp)
            )

            // Right Icon Action
            if (showAction && actionIcon != -1) {
                // The icon is shown only when showAction is true and actionIcon is not -1, so
                // showAction with the default icon renders nothing. Unlike the back image, its
                // size is a fixed 24dp rather than a value from getDimens().
                Icon(
                    painter = painterResource(id = actionIcon),
                    contentDescription = "action_button",
                    tint = color,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onAction() }
                )
            }
        }
    }
}
