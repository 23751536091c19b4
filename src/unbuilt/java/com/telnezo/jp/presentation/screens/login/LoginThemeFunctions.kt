@file:JvmName("LoginThemeKt")

package com.telnezo.jp.presentation.screens.login

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Static local: a new provided value recomposes the whole subtree, not only its readers.
 */
internal val LocalLoginDimens = staticCompositionLocalOf { smallDimensions }

@Composable
fun LoginTheme(
    content: @Composable () -> Unit
) {

    val configuration = LocalConfiguration.current
    val dimen = when {
        // Width is tested before orientation, so anything up to 720dp wide gets smallDimensions
        // even in landscape. A 700dp landscape screen is one such case.
        configuration.screenWidthDp <= 720 -> {
            smallDimensions
        }
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
            tablet_landscape
        }
        else -> {
            tablet_portrait
        }
    }

    ProvideDimens(
        dimensions = dimen,
        content = content
    )

}

/**
 * The receiver is unused. It only lets callers write MaterialTheme.dimens.
 */
@Suppress("UnusedReceiverParameter")
val MaterialTheme.dimens: Dimensions
    @Composable
    get() = LoginTheme.dimens

@Composable
fun ProvideDimens(
    dimensions: Dimensions,
    content: @Composable () -> Unit
) {
    // remember keeps the first set it received. While this call stays in composition, a different
    // dimensions argument is ignored.
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(LocalLoginDimens provides dimensionSet, content = content)
}

val smallDimensions = Dimensions(
    isTablet = false,
    heightSpaceBetween = 48.dp,
    maxContentWidth = 0.dp,
    outerHorizontalPadding = 24.dp,
    loginTextFontSize = 16.sp,
    loginTextLineHeight = 14.sp,
    spaceBetweenPlusButton = 10.dp,
    passwordTopSpace = 19.dp,
    elevation = 24.dp,
    cornerRadius = 18.dp,
    termsAndPrivacyTextSize = 11.sp,
    termsAndPrivacyTextHeight = 14.sp,
    topBarHeight = 28.dp,
    topBarTextSize = 15.sp,
    topBarIconSize = 20.dp,
    topBarPadding = 12.sp
)

val tablet_portrait = Dimensions(
    isTablet = true,
    heightSpaceBetween = 48.dp,
    maxContentWidth = 176.dp,
    outerHorizontalPadding = 24.dp,
    loginTextFontSize = 18.sp,
    loginTextLineHeight = 18.sp,
    spaceBetweenPlusButton = 12.dp,
    passwordTopSpace = 7.dp,
    elevation = 24.dp,
    cornerRadius = 18.dp,
    termsAndPrivacyTextSize = 11.sp,
    termsAndPrivacyTextHeight = 16.sp,
    topBarHeight = 28.dp,
    topBarTextSize = 15.sp,
    topBarIconSize = 20.dp,
    topBarPadding = 12.sp
)

val tablet_landscape = Dimensions(
    isTablet = true,
    heightSpaceBetween = 48.dp,
    maxContentWidth = 150.dp,
    outerHorizontalPadding = 24.dp,
    loginTextFontSize = 18.sp,
    loginTextLineHeight = 18.sp,
    spaceBetweenPlusButton = 12.dp,
    passwordTopSpace = 7.dp,
    elevation = 24.dp,
    cornerRadius = 18.dp,
    termsAndPrivacyTextSize = 11.sp,
    termsAndPrivacyTextHeight = 16.sp,
    topBarHeight = 28.dp,
    topBarTextSize = 15.sp,
    topBarIconSize = 20.dp,
    topBarPadding = 12.sp
)
