/*
 * Completes a Google sign-in. If the activity's email check returns false, it opens sign-up with
 * the id token, logs, and finishes the activity. Otherwise it does nothing.
 */
package com.telnezo.jp.presentation.screens.login

import android.content.Context

class JoinNowGoogleSignIn(
    private val activity: JoinNowActivity,
    private val context: Context,
    private val email: String,
    private val idToken: String
) {
    suspend fun execute() {
        if (!activity.checkEmailAvailable(context, email, false) {

            }) {
            SignUpActivity.start(context, LoginType.GOOGLE, idToken)
            activity.logger.info("Got token", "JoinNowActivity")
            activity.finish()
        }
    }
}
