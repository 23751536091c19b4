/*
 * Click handler for the terms-and-privacy text. For the tapped character offset, it looks up the
 * annotations at that offset and opens the matching page.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.ui.text.AnnotatedString

class JoinNowButtonsTermsClick(
    private val termsAndPolicyString: AnnotatedString,
    private val activity: JoinNowActivity
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        termsAndPolicyString.getStringAnnotations(
            tag = "policy",
            start = position,
            end = position
        ).firstOrNull()?.let {
            //privacy action
            activity.openPrivacyPolicyPage()
        }
        // The two tags are checked separately, so an offset with both tags opens both pages, and
        // an offset with neither does nothing.
        termsAndPolicyString.getStringAnnotations(
            tag = "terms",
            start = position,
            end = position
        ).firstOrNull()?.let {
            //TermsOfService action
            activity.openTermsPage()
        }
    }
}
