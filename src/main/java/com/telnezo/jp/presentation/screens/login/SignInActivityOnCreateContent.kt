/*
 * Draws the activity's sign-in screen, passing the language's top bar colour and the given email.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.Composable

class SignInActivityOnCreateContent(private val activity: SignInActivity,
    private val email: String
) {
    @Composable
    operator fun invoke() {
        activity.SignInComponent(activity.language.topBarColor, email)
    }

}
