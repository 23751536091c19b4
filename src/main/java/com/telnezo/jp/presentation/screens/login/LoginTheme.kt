/*
 * Exposes the login dimensions currently provided through LocalLoginDimens to composable code.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.Composable

object LoginTheme {

    val dimens: Dimensions
        @Composable
        get() = LocalLoginDimens.current

}
