/*
 * Shows a full-screen notice that a permission was rejected, with an illustration, a heading, a
 * description text and a close button. One MutableState<Boolean> is passed to FullScreenDialog as
 * its state and is also written by the button's click handler, so both use the same value. Inside,
 * a scrolling column holds a ConstraintLayout that stacks the four children in one vertical line,
 * each centred horizontally by linking its start and end to the parent.
 */
package com.telnezo.jp.assignments.views.handgraded

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.telnezo.jp.assignments.R
import com.telnezo.jp.common_views.R as CommonR
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.common_views.dialogs.FullScreenDialog

/**
 * The close button writes false to this same showDialog, so it only hides the dialog if
 * FullScreenDialog reads this instance. The default is a remembered mutableStateOf(true).
 */
@Composable
fun RejectedPermissionDialog(
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) }
) {
    // The state object handed in here must be the same one the close button writes; if a caller
    // passed a different instance to each, clicking close would not change what this dialog reads.
    FullScreenDialog(
        state = showDialog,
        properties = DialogProperties()
    ) {
        // Because fillMaxSize comes before verticalScroll, the column takes the dialog's whole
        // area while its content can scroll when it grows taller than the screen, for example with
        // large font scaling; padding(0.dp) adds no inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(0.dp)
                .background(colorResource(id = R.color.permission_background), RectangleShape)
        ) {
            // wrapContentHeight(Alignment.Top) lets the layout be only as tall as its children
            // need and keeps it at the top. The 55dp side padding narrows the width the centred
            // children share: on a 360dp-wide screen they get 250dp.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.Top)
                    .padding(
                        start = 55.dp,
                        end = 55.dp,
                        top = 45.dp,
                        bottom = 17.dp,
                    )
            ) {

                // One reference per child below; the top.linkTo chain, not the order of these
                // names, decides the vertical stacking.
                val (image, headerText, descriptionText, closeButton) = createRefs()

                // Heads the chain at the parent's top; aspectRatio(1f) makes its height equal its
                // width, and ContentScale.Inside never scales the drawable up beyond its own size.
                Image(
                    modifier = Modifier
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            start.linkTo(parent.start)
                        }
                        .aspectRatio(1f),
                    painter = painterResource(id = R.drawable.ic_illustration_rejected),
                    contentDescription = "Request permissions image",
                    contentScale = ContentScale.Inside
                )

                Text(
                    modifier = Modifier
                        .constrainAs(headerText) {
                            // Fixed vertical spacing adds up to 178dp: 45 top padding, 47 here, 22
                            // above the description, 47 above the button and 17 bottom padding.
                            top.linkTo(image.bottom, 47.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    text = stringResource(id = R.string.permission_rejected),
                    color = colorResource(id = R.color.permission_text_color),
                    fontSize = 21.sp,
                    fontFamily = FontFamily(Font(CommonR.font.museo_sans_rounded_700)),
                    textAlign = TextAlign.Center
                )

                // Hangs below the heading, so a longer heading pushes this text and the button
                // down.
                Text(
                    modifier = Modifier
                        .constrainAs(descriptionText) {
                            // The 22dp gap is measured from the heading's bottom edge, not from
                            // the image.
                            top.linkTo(headerText.bottom, 22.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    text = stringResource(id = R.string.text_app_settings),
                    color = colorResource(id = R.color.permission_text_color),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(CommonR.font.helvetica)),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    maxLines = 5
                )

                // size(45.dp) fixes both width and height at 45dp whatever the label length, and
                // the click handler sets the shared state to false.
                AnimatedButton(
                    modifier = Modifier
                        .constrainAs(closeButton) {
                            // Linked to the description's bottom, so with five 24sp lines at most,
                            // the description can take up to 120sp above this button.
                            top.linkTo(descriptionText.bottom, 47.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .size(45.dp),
                    text = stringResource(id = R.string.permission_close),
                    backgroundColor = colorResource(id = R.color.permission_button_confirm_color),
                    textColor = colorResource(id = R.color.permission_button_confirm_text_color),
                    borderRadius = 4.dp,
                    fontFamily = FontFamily(Font(CommonR.font.helvetica)),
                    fontSize = 16.sp,
                    onClick = { showDialog.value = false }
                )
            }
        }
    }
}
