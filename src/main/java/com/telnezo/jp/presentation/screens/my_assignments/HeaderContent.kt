/*
 * Draws the fragment's header, tinted with the top-bar color of the fragment's current language.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.runtime.Composable

internal class HeaderContent(private val fragment: MyAssignmentsFragment) {

    @Composable
    operator fun invoke() =
        fragment.Header(fragment.language.topBarColor)
}
