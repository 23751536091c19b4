/*
 * Paints a full-size background color and stacks five full-width cloud images along the bottom
 * edge, each raised by its own offset so the layers overlap as planes. Children of the Box draw in
 * order, so cloud_5 is furthest back and cloud_1, which has no offset, sits on top at the very
 * bottom.
 */
package com.telnezo.jp.assignments.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telnezo.jp.assignments.R

/**
 * The preview renders with the default fillMaxSize modifier.
 */
@Preview
@Composable
fun BackgroundClouds(
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    Box(modifier) {
        val background = colorResource(R.color.clouds_background)
        // This fills the whole box with the clouds background color, behind every image.
        Canvas(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxSize(),
            onDraw = {
                drawRect(
                    color = background
                )
            },
        )

        // The two upper planes sit lower in dark theme, at 200 and 260 dp instead of 220 and 320
        // dp.
        val secondPlaneOffset = if (isSystemInDarkTheme()) {
            200
        } else {
            220
        }
        val firstPlaneOffset = if (isSystemInDarkTheme()) {
            260
        } else {
            320
        }

        // A negative y offset moves the image up from the bottom edge. FillWidth scales the image
        // to the box width while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.cloud_5),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .offset(y = -firstPlaneOffset.dp),
            contentScale = ContentScale.FillWidth,
        )

        // The images pass no content description, so accessibility services treat them as
        // decorative.
        Image(
            painter = painterResource(R.drawable.cloud_4),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .offset(y = -secondPlaneOffset.dp),
            contentScale = ContentScale.FillWidth,
        )

        // The two middle planes read their offsets from dimension resources rather than from the
        // theme check above.
        Image(
            painter = painterResource(R.drawable.cloud_3),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .offset(y = -dimensionResource(R.dimen.third_plane_bottom_margin)),
            contentScale = ContentScale.FillWidth,
        )

        Image(
            painter = painterResource(R.drawable.cloud_2),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .offset(y = -dimensionResource(R.dimen.second_cloud_bottom_margin)),
            contentScale = ContentScale.FillWidth,
        )

        // This layer is drawn last and has no offset, so it covers the bottom of every image
        // behind it.
        Image(
            painter = painterResource(R.drawable.cloud_1),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            contentScale = ContentScale.FillWidth,
        )
    }
}
