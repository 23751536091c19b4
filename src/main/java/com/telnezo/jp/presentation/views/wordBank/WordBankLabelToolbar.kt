/*
 * Draws one header row for a word-bank label: a leading marker, the label's name with its word
 * count, and trailing edit and delete icons. A ConstraintLayout pins the marker to the start and
 * the controls to the end, and the name row stretches into the space between them. The label's
 * spec value picks the variant: 1 and 2 get fixed drawable icons, 2 also gets a localized name,
 * and any other value gets a colored dot plus the edit and delete controls. Taps leave only
 * through the two callbacks, and no state is kept here.
 */
package com.telnezo.jp.presentation.views.wordBank

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot

/**
 * When isOffline is true, the edit and delete icons switch to their offline drawables and lose the
 * gray tint, so those drawables show their own colors.
 */
@Composable
@Preview
fun WordBankLabelToolbar(
    labelData: WBLabelSnapshot,
    isOffline: Boolean = false,
    enableControls: Boolean = true,
    onEditPress: () -> Unit = {},
    onDeletePress: () -> Unit = {}
) {
    MutableLiveData<TextUnit>().observeAsState(16.sp)
    MutableLiveData(false).observeAsState(false)
    MutableLiveData(true).observeAsState(true)

    // The row is at least 48dp tall and grows when the name wraps onto more lines.
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 48.dp)
            .background(colorResource(R.color.motivationBox))
    ) {
        // All three references are created together because the name's constraints point at both
        // the marker and the controls.
        val (labelIcon, labelName, labelControls) = createRefs()

        Box(
            Modifier.constrainAs(labelIcon) {
                start.linkTo(parent.start, 22.dp)
                centerVerticallyTo(parent)
            }
        ) {
            // Only spec values 1 and 2 get a fixed drawable, and Color.Unspecified keeps the
            // drawable's own colors. Every other value falls through to the colored dot.
            if (labelData.spec == 1) {
                Icon(
                    painter = painterResource(id = R.drawable.all_words_tag),
                    contentDescription = "all words",
                    modifier = Modifier.width(24.dp).height(24.dp),
                    tint = Color.Unspecified
                )
            } else if (labelData.spec == 2) {
                Icon(
                    painter = painterResource(id = R.drawable.folder_white),
                    contentDescription = "unsorted words",
                    modifier = Modifier.width(24.dp).height(24.dp),
                    tint = Color.Unspecified
                )
            } else {
                // The dot is an 18dp circle, because RoundedCornerShape(100) rounds each corner by
                // 100 percent. It is filled with the label's color.
                Box(
                    modifier = Modifier
                        .width(18.dp)
                        .height(18.dp)
                        .clip(RoundedCornerShape(100))
                        .background(
                            if (labelData.spec != 2) Color(labelData.color) else Color.Transparent,
                            shape = RoundedCornerShape(100)
                        )
                )
            }
        }
        Row(
            Modifier
                .constrainAs(labelName) {
                    centerVerticallyTo(parent)
                    start.linkTo(labelIcon.end, 14.dp)
                    end.linkTo(labelControls.start, 9.dp)
                    // The name row's width is exactly the gap from 14dp after the marker to 9dp
                    // before the controls, so a long name cannot push into the icons.
                    width = Dimension.fillToConstraints
                },
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For spec 2 the stored name is replaced by the localized "unsorted" string.
            val name =
                if (labelData.spec == 2) stringResource(id = R.string.unsorted) else labelData.name
            // With weight(1f, fill = false), the name takes only the width it needs and shrinks
            // before the count does. A short name therefore sits 9dp from the count.
            Text(
                text = name,
                modifier = Modifier.weight(1f, fill = false),
                color = colorResource(R.color.textWhite),
                fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis
            )
            // The count is passed twice, once to pick the plural form and once as the format
            // argument. For example, 1 and 5 may pick different forms, depending on the locale's
            // plural rules.
            Text(
                text = LocalContext.current.resources.getQuantityString(
                    R.plurals.words_in_label,
                    labelData.numberOfWords,
                    labelData.numberOfWords
                ),
                modifier = Modifier.wrapContentWidth(),
                color = colorResource(R.color.textGrayDarker),
                fontFamily = FontFamily(Font(R.font.helvetica)),
                fontSize = 12.sp,
                maxLines = 1,
                lineHeight = 18.sp

            )
        }
        // For spec 1 or 2 this row has no children, so it collapses to an empty anchor 22dp from
        // the end.
        Row(
            Modifier.constrainAs(labelControls) {
                end.linkTo(parent.end, 22.dp)
                centerVerticallyTo(parent)
            },
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Edit and delete appear only for labels whose spec is neither 1 nor 2.
            if (labelData.spec != 2 && labelData.spec != 1) {
                Icon(
                    painter = painterResource(id = if (isOffline) R.drawable.edit_offline else R.drawable.edit_active),
                    contentDescription = "edit label",
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .clickable { onEditPress() },
                    tint = if (isOffline) Color.Unspecified else colorResource(id = R.color.textGrayDarker)
                )

                Icon(
                    painter = painterResource(id = if (isOffline) R.drawable.delete_offline else R.drawable.delete_active),
                    contentDescription = "delete label",
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .clickable { onDeletePress() },
                    tint = if (isOffline) Color.Unspecified else colorResource(id = R.color.textGrayDarker)
                )
            }
        }
    }
}
