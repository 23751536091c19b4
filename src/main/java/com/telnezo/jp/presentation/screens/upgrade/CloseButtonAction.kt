/*
 * Closes the upgrade screen when invoked, logging the press before finishing the activity.
 */
package com.telnezo.jp.presentation.screens.upgrade

class CloseButtonAction(private val activity: UpgradeAccountActivity) : () -> Unit {
    override fun invoke() {
        activity.logger.info("UpgradeAccountActivity: close button pressed")
        activity.finish()
    }
}
