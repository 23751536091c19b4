/*
 * Composable that shows a SimpleTopBar titled "Sign In". Its action lambda calls the activity's
 * startPreloginActivity.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.Composable

@Composable
internal fun SignInTopBar(
    topBarColor: Int,
    activity: SignInActivity
) {
    SimpleTopBar(
        topBarColor,
        "Sign In",
        {
            activity.startPreloginActivity()
        }
    )
}
