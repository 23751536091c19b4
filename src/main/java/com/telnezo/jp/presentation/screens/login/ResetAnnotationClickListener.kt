/*
 * Maps a click offset in an annotated string to an action. If any "reset"-tagged annotation covers
 * the character at that offset, it calls the activity's resetPassword, and clicks anywhere else do
 * nothing.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.ui.text.AnnotatedString

internal class ResetAnnotationClickListener(
    private val annotatedString: AnnotatedString,
    private val activity: SignInActivity
): (Int) -> Unit {
    override fun invoke(offset: Int) {
        val annotation = annotatedString.getStringAnnotations(
            tag = "reset",
            start = offset,
            end = offset
        ).firstOrNull()

        if (annotation != null) {
            activity.resetPassword()
        }
    }
}
