/*
 * Gives word-bank Compose code its dimensions from LocalWordBankDimens, using the nearest provided
 * value.
 */
package com.telnezo.jp.presentation.screens.wordbank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object WordBankTheme {
    val dimens: Dimensions
        @ReadOnlyComposable
        @Composable
        get() = LocalWordBankDimens.current
}
