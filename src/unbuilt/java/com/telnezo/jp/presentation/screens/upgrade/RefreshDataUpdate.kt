/*
 * Refreshes the upgrade screen for a campaign. It sets the status bar colour, clears the refresh
 * flag, and rebuilds the content from the activity's pages and initial product selection.
 */
package com.telnezo.jp.presentation.screens.upgrade

import com.telnezo.jp.domain.purchases.models.Campaign

private class RefreshDataUpdate(
    private val activity: UpgradeAccountActivity,
    private val campaign: Campaign?,
    private val paymentAvailable: Boolean,
    private val selected: Int,
) {
    fun apply() {
        activity.setStatusBarColor(campaign)
        // The flag is cleared before the content is rebuilt, so the new content reads false.
        activity.refreshMutableState.value = false
        activity.setComposableContent(
            activity.subscriptionPages,
            campaign,
            activity.productSelectionInitial,
            paymentAvailable,
            selected
        )
    }
}
