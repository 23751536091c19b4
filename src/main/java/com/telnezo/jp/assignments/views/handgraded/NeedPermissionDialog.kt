/*
 * Shows a full-screen prompt saying a permission is needed. It offers two ways out: open this
 * app's page in the system settings, or decline. The caller's showDialog state controls whether
 * the dialog is visible, and each button sets it to false before acting. Only the decline path
 * reports back, through negativeResult. A vertically scrolling column holds a ConstraintLayout
 * that stacks the image, two texts and two buttons top to bottom.
 */
package com.telnezo.jp.assignments.views.handgraded

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.common_views.dialogs.FullScreenDialog

/**
 * When no state is passed in, showDialog starts as a remembered true, so the dialog appears on
 * first composition and stays up until a button hides it. negativeResult defaults to a no-op, so
 * callers that don't care about a refusal can omit it.
 */
@Composable
fun NeedPermissionDialog(
    context: Context,
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) },
    negativeResult: () -> Unit = { }
) {
    // Both dismiss routes are turned off, so back and outside taps do nothing and showDialog only
    // changes when one of the two buttons is pressed.
    val dialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)

    // Receives the same showDialog state that the button handlers set to false.
    FullScreenDialog(showDialog, dialogProperties) {
        // Remembered so the scroll position survives recomposition while the dialog stays open.
        val scrollState = rememberScrollState()

        // Scrolling keeps the lower buttons reachable when the stacked content is taller than the
        // screen. The background is applied after the scroll and padding modifiers, so it covers
        // the full dialog area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(0.dp)
                .background(colorResource(R.color.permission_background), RectangleShape)
        ) {

            // Width fills the column and height wraps the content, aligned to the top. The 55dp
            // side insets narrow every child, including the buttons.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.Top)
                    .padding(
                        start = 55.dp,
                        top = 45.dp,
                        end = 55.dp,
                        bottom = 17.dp
                    )
            ) {
                // These refs form one vertical chain: image, header, description, settings button,
                // deny button. Each item's top links to the bottom of the one before it.
                val (image, headerText, descriptionText, goToButton, denyButton) = createRefs()

                Image(
                    painter = painterResource(id = R.drawable.ic_illustration_pending),
                    contentDescription = "Request permissions image",
                    modifier = Modifier
                        .constrainAs(image) {
                            // Linking both start and end to the parent centres each item
                            // horizontally.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        }
                        .aspectRatio(1f),
                    contentScale = ContentScale.Inside
                )

                Text(
                    text = stringResource(id = R.string.need_permission),
                    modifier = Modifier.constrainAs(headerText) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Leaves a 47dp gap below the image, so the header's position depends on
                        // the image height.
                        top.linkTo(image.bottom, 47.dp)
                    },
                    color = colorResource(R.color.permission_text_color),
                    fontSize = 21.sp,
                    fontFamily = FontFamily(Font(com.telnezo.jp.common_views.R.font.museo_sans_rounded_700)),
                    textAlign = TextAlign.Center
                )

                // Text longer than five lines is cut off rather than pushing the buttons further
                // down.
                Text(
                    text = stringResource(id = R.string.text_app_settings),
                    modifier = Modifier.constrainAs(descriptionText) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(headerText.bottom, 22.dp)
                    },
                    color = colorResource(R.color.permission_text_color),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(com.telnezo.jp.common_views.R.font.helvetica)),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    maxLines = 5
                )

                AnimatedButton(
                    text = stringResource(id = R.string.button_app_settings),
                    modifier = Modifier
                        .constrainAs(goToButton) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(descriptionText.bottom, 20.dp)
                        }
                        .height(45.dp),
                    backgroundColor = colorResource(R.color.permission_button_confirm_color),
                    textColor = colorResource(R.color.permission_button_confirm_text_color),
                    borderRadius = 4.dp,
                    fontFamily = FontFamily(Font(com.telnezo.jp.common_views.R.font.helvetica)),
                    fontSize = 16.sp
                ) {
                    // The dialog is hidden first, so it is already gone when the user returns from
                    // settings. negativeResult is not called on this path.
                    showDialog.value = false
                    // Opens this app's page in the system settings so the permission can be granted there
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                }

                AnimatedButton(
                    text = stringResource(id = R.string.do_not_allow),
                    modifier = Modifier
                        .constrainAs(denyButton) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(goToButton.bottom, 20.dp)
                        }
                        .height(45.dp),
                    backgroundColor = colorResource(R.color.permission_button_deny_color),
                    textColor = colorResource(R.color.permission_button_deny_text_color),
                    borderRadius = 4.dp,
                    fontFamily = FontFamily(Font(com.telnezo.jp.common_views.R.font.helvetica)),
                    fontSize = 16.sp
                ) {
                    // Hiding happens before the callback, so negativeResult runs with showDialog
                    // already false.
                    showDialog.value = false
                    negativeResult()
                }

            }

        }
    }
}
