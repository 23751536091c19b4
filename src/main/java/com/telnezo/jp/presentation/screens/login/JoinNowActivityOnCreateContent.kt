/*
 * Renders the join-now screen by calling JoinNowComponent with the top bar color of the activity's
 * current language.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.Composable

class JoinNowActivityOnCreateContent(private val activity: JoinNowActivity) {
    @Composable
    operator fun invoke() {
        activity.JoinNowComponent(topBarColor = activity.language.topBarColor)
    }
}
