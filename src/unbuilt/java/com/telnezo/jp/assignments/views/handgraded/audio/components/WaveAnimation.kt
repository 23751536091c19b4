package com.telnezo.jp.assignments.views.handgraded.audio.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Draws a resource image that slides horizontally. The InfiniteView types draw two images and
 * FiniteView draws one. Offsets follow boxSize, so they are all 0 until the box is measured.
 */
@Composable
internal fun WaveAnimation(
    modifier: Modifier,
    boxSize: Size,
    @DrawableRes resourceId: Int,
    yOffset: Float,
    alpha: Float,
    animationSettings: AnimationSettings
) {
    val infiniteTransition = rememberInfiniteTransition()

    val animationType = animationSettings.animationType

    // For FromStartToEnd with InfiniteView, W is the box width in dp. The first image moves 0 → W
    // and the second moves -W → 0, keeping them exactly one width apart. At each restart both jump
    // back by W together, so the pair covers the same span before and after. Any other type runs W
    // → 0 and 0 → -W, the same pair moving left. For example, with W = 185, at mid-cycle the
    // images sit at 92.5 and -92.5.
    val initialStartCoordinate = when (animationSettings.targetViewPoint) {
        is TargetViewPoint.FromStartToEnd -> {
            if (animationType is AnimationType.InfiniteView) 0f else pxToDp(boxSize.width)
        }

        is TargetViewPoint.CustomTargetPoint -> {
            animationSettings.targetViewPoint.start
        }
    }

    val initialEndCoordinate = when (animationSettings.targetViewPoint) {
        is TargetViewPoint.FromStartToEnd -> {
            if (animationType is AnimationType.InfiniteView) pxToDp(boxSize.width) else 0f
        }

        is TargetViewPoint.CustomTargetPoint -> {
            animationSettings.targetViewPoint.end
        }
    }

    val initialStartSecondCoordinate = when (animationSettings.targetViewPoint) {
        is TargetViewPoint.FromStartToEnd -> {
            if (animationType is AnimationType.InfiniteView) pxToDp(boxSize.width) * -1 else 0f
        }

        is TargetViewPoint.CustomTargetPoint -> {
            // CustomTargetPoint gives both images the same start and end.
            animationSettings.targetViewPoint.start
        }
    }

    val initialEndSecondCoordinate = when (animationSettings.targetViewPoint) {
        is TargetViewPoint.FromStartToEnd -> {
            if (animationType is AnimationType.InfiniteView) 0f else pxToDp(boxSize.width) * -1
        }

        is TargetViewPoint.CustomTargetPoint -> {
            animationSettings.targetViewPoint.end
        }
    }


    // Both animations share one transition, duration, delay and repeat mode, so the two offsets
    // stay in step.
    val firstOffsetX by infiniteTransition.animateFloat(
        initialValue = initialStartCoordinate,
        targetValue = initialEndCoordinate,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = animationSettings.duration,
                delayMillis = animationSettings.delay,
                easing = animationSettings.easing
            ),
            repeatMode = animationSettings.repeatMode
        )
    )

    val secondOffsetX by infiniteTransition.animateFloat(
        initialValue = initialStartSecondCoordinate,
        targetValue = initialEndSecondCoordinate,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = animationSettings.duration,
                delayMillis = animationSettings.delay,
                easing = animationSettings.easing
            ),
            repeatMode = animationSettings.repeatMode
        )
    )

    // clipToBounds comes before offset, so each image is clipped to its unshifted rectangle. Only
    // the part still inside that rectangle shows.
    when (animationType) {
        is AnimationType.InfiniteView -> {

            Image(
                painter = painterResource(id = resourceId),
                contentDescription = "",
                modifier = modifier
                    .alpha(alpha = alpha)
                    .clipToBounds()
                    .offset(
                        x = firstOffsetX.dp, y = yOffset.dp
                    )
                    .fillMaxSize(fraction = 1f),
                contentScale = ContentScale.FillBounds
            )

            Image(
                painter = painterResource(id = resourceId),
                contentDescription = "",
                modifier = modifier
                    .alpha(alpha = alpha)
                    .clipToBounds()
                    .offset(
                        x = secondOffsetX.dp, y = yOffset.dp
                    )
                    .fillMaxSize(fraction = 1f),
                contentScale = ContentScale.FillBounds
            )

        }

        is AnimationType.InfiniteViewReverse -> {

            Image(
                painter = painterResource(id = resourceId),
                contentDescription = "",
                modifier = modifier
                    .alpha(alpha = alpha)
                    .clipToBounds()
                    .offset(
                        x = firstOffsetX.dp, y = yOffset.dp
                    )
                    .fillMaxSize(fraction = 1f),
                contentScale = ContentScale.FillBounds
            )

            Image(
                painter = painterResource(id = resourceId),
                contentDescription = "",
                modifier = modifier
                    .alpha(alpha = alpha)
                    .clipToBounds()
                    .offset(
                        x = secondOffsetX.dp, y = yOffset.dp
                    )
                    .fillMaxSize(fraction = 1f),
                contentScale = ContentScale.FillBounds
            )

        }


        is AnimationType.FiniteView -> {

            // FiniteView draws only the first offset.
            Image(
                painter = painterResource(id = resourceId),
                contentDescription = "",
                modifier = modifier
                    .alpha(alpha = alpha)
                    .clipToBounds()
                    .offset(
                        x = firstOffsetX.dp, y = yOffset.dp
                    )
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

        }

    }

}
