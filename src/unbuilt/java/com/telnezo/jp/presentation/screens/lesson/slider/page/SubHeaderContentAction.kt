/*
 * Builds the sub-header inside a ConstraintLayout scope, with each fragment LiveData turned into
 * Compose state so that any change recomposes and re-chooses texts, colors and constraints. The
 * icon anchors the left side and the status text anchors the right, while the label, progress bar
 * and switch are placed relative to those two. Toggling the switch only reports to the fragment's
 * onSwitchChanged, and the switch changes once the fragment updates its LiveData.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.CustomSwitch
import com.telnezo.jp.common_views.buttons.SwitchDefaults

// Composed content for the sub-header: layout type icon, "Lesson N" label, download status + switch.
// Observes the fragment's live data to reflect download UI state.

@Composable
fun ConstraintLayoutScope.SubHeaderContentAction(
    fragment: LessonUIFragment
) {
    // Five references, one for each child below; download is bound only while the progress bar is
    // composed.
    val (icon, lessonNum, txtDownload, download, imgSwitch) = createRefs()
    // No initial value is given, so layoutType is null while the LiveData holds no value, which
    // selects the closed-lock icon.
    val layoutType = fragment.layoutTypeState.observeAsState()
    // These defaults apply until the LiveData delivers a value: Lesson 1, not downloaded, not
    // downloading, zero progress.
    val lessonNumLiveData = fragment.lessonNumState.observeAsState(1)
    val downloaded = fragment.downloadedState.observeAsState(false)
    val downloading = fragment.downloadingState.observeAsState(false)
    val progress = fragment.progressState.observeAsState(0f)

    // The icon is chosen by exact string match; "Document" and "Book" share one drawable, and any
    // other string or null falls to the last branch.
    Image(
        painter = painterResource(
            when (layoutType.value) {
                "Video" -> { R.drawable.ic_book_image }
                "Document" -> { R.drawable.ic_lock_open }
                "Book" -> { R.drawable.ic_lock_open }
                else -> { R.drawable.ic_lock_closed }
            }
        ), contentDescription = fragment.layoutTypeState.value,
        modifier = Modifier
            .size(dimens.padding_XL)
            .constrainAs(icon, SubHeaderConstrainAction),
        contentScale = ContentScale.Inside
    )
    Text(
        text = "Lesson ${lessonNumLiveData.value}",
        modifier = Modifier.constrainAs(lessonNum) {
            start.linkTo(icon.end)
            centerVerticallyTo(icon)
        },
        color = colorResource(R.color.light_1),
        fontSize = dimens.font_size_S,
        fontFamily = FontFamily(Font(R.font.helvetica)),
        letterSpacing = 0.sp
    )

    Text(
        text = when {
            // Downloading is checked first, so a lesson with both flags set shows the downloading
            // text.
            downloading.value -> {
                stringResource(R.string.you_are_downloading_your_lesson)
            }
            downloaded.value -> {
                stringResource(R.string.this_lesson_is_downloaded)
            }
            else -> {
                stringResource(R.string.download_lesson_offline)
            }
        },
        modifier = Modifier.constrainAs(txtDownload) {
            end.linkTo(parent.end)
            // While downloading, the text moves to the top to leave room for the progress bar
            // below it; otherwise it is centered.
            if (downloading.value) top.linkTo(parent.top) else centerVerticallyTo(parent)
        },
        color = colorResource(R.color.light_1),
        fontSize = dimens.font_size_S,
        fontFamily = FontFamily(Font(R.font.helvetica)),
        letterSpacing = 0.sp
    )

    if (downloading.value) {
        // While downloading, a 2dp-high bar under the text draws the progress line, 58dp at full
        // progress.
        Canvas(
            modifier = Modifier
                .height(2.dp)
                .width(58.dp)
                .constrainAs(download) {
                    top.linkTo(txtDownload.bottom)
                    start.linkTo(txtDownload.start)
                },
            onDraw = {
                drawLine(
                    color = Color(0xFFFA7268),
                    start = Offset.Zero,
                    end = Offset(x = 58.dp.toPx() * progress.value, y = 0f),
                    strokeWidth = 1f
                )
            }
        )
    }

    // The switch shows as on while either flag is set, and its callback passes the current
    // downloaded flag rather than the new checked value.
    CustomSwitch(
        checked = downloaded.value || downloading.value,
        onCheckedChange = { fragment.onSwitchChanged(downloaded.value) },
        modifier = Modifier
            .constrainAs(imgSwitch) {
                // The switch sits to the left of the status text, so it shifts when that text's
                // width changes.
                end.linkTo(txtDownload.start)
                centerVerticallyTo(txtDownload)
            },
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.Transparent,
            checkedBorderColor =
                if (downloading.value) {
                    // The checked border uses green_ while downloading and light_12 once the
                    // lesson is only downloaded.
                    colorResource(R.color.green_)
                } else {
                    colorResource(R.color.light_12)
                },
            uncheckedThumbColor = Color.Transparent,
            uncheckedBorderColor = colorResource(R.color.green_)
        )
    )
}
