/*
 * Behaves exactly like PrivacyLinkHandler: opens the privacy policy page when a clicked offset
 * lies on a URL-tagged annotation.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.text.AnnotatedString

class PrivacyLinkHandlerSecond(
    private val text: AnnotatedString,
    private val activity: UpgradeAccountActivity
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // The annotation's target is ignored; any URL tag at the offset opens the same page.
        text.getStringAnnotations(tag = "URL", start = offset, end = offset)
            .firstOrNull()
            ?.let { activity.openPrivacyPolicyPage() }
    }
}
