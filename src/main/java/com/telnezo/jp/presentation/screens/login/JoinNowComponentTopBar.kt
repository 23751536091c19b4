/*
 * Draws the "Join Now" top bar in the given colour and sends its back action to the activity.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.Composable

class JoinNowComponentTopBar(
    private val topBarColor: Int,
    private val activity: JoinNowActivity
) {
    @Composable
    operator fun invoke() {
        SimpleTopBar(
            topBarColor,
            "Join Now"
        ) {
            activity.onBackPressed()
        }
    }
}
