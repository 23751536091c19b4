/*
 * Hides the wait dialog through the fragment's dialog helper.
 */
package com.telnezo.jp.presentation.screens

internal fun hideMoveWaitDialog(fragment: SettingsFragment) {
    fragment.dialogs.hideWaitDialog()
}
