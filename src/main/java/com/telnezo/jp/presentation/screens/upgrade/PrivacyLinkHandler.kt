/*
 * Opens the privacy policy page when a click offset in the text falls on a URL-tagged annotation.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.text.AnnotatedString

class PrivacyLinkHandler(
    private val text: AnnotatedString,
    private val activity: UpgradeAccountActivity
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Only whether such an annotation covers the offset matters; its value is not read, and no
        // match does nothing.
        text.getStringAnnotations(tag = "URL", start = offset, end = offset)
            .firstOrNull()
            ?.let { activity.openPrivacyPolicyPage() }
    }
}
