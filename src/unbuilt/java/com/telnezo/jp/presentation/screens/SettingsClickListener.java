/*
 * Click listener for the settings screen that binds one SettingsFragment to a fixed row code. Each
 * click forwards the fragment and clicked view to the matching static handler on SettingsFragment,
 * so a single class serves every clickable settings row. The code never changes after
 * construction.
 */
package com.telnezo.jp.presentation.screens;

import android.view.View;

/** Forwards a click to one of the settings screen's handlers, chosen by {@code kind}. */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Row code, expected in 0 to 17; see the switch below for the mapping.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        // Codes map one-to-one to the handlers below, e.g. a listener built with 5 calls
        // onSignOutClick on every click and one built with 11 calls onAutoplayClick.
        switch (kind) {
            case 0:
                SettingsFragment.onDarkModeClick(settingsFragment, view);
                return;
            case 1:
                SettingsFragment.onAssessmentNotificationClick(settingsFragment, view);
                return;
            case 2:
                SettingsFragment.onSalesNotificationClick(settingsFragment, view);
                return;
            case 3:
                SettingsFragment.onMyTeacherNotificationClick(settingsFragment, view);
                return;
            case 4:
                SettingsFragment.onChooseLanguageClick(settingsFragment, view);
                return;
            case 5:
                SettingsFragment.onSignOutClick(settingsFragment, view);
                return;
            case 6:
                SettingsFragment.onChangePasswordClick(settingsFragment, view);
                return;
            case 7:
                SettingsFragment.onRequestAccountDeletionClick(settingsFragment, view);
                return;
            case 8:
                SettingsFragment.onTermsClick(settingsFragment, view);
                return;
            case 9:
                SettingsFragment.onPrivacyPolicyClick(settingsFragment, view);
                return;
            case 10:
                SettingsFragment.onHelpCenterClick(settingsFragment, view);
                return;
            case 11:
                SettingsFragment.onAutoplayClick(settingsFragment, view);
                return;
            case 12:
                SettingsFragment.onUpgradeClick(settingsFragment, view);
                return;
            case 13:
                SettingsFragment.onEmailSupportClick(settingsFragment, view);
                return;
            case 14:
                SettingsFragment.onTextSizeClick(settingsFragment, view);
                return;
            case 15:
                SettingsFragment.onWhatsNewClick(settingsFragment, view);
                return;
            case 16:
                SettingsFragment.onWhatsNewPageClick(settingsFragment, view);
                return;
            // Code 17 and any value outside 0 to 16, including negatives, open subscription
            // management, so an unlisted code does not throw.
            default:
                SettingsFragment.onManageSubscriptionClick(settingsFragment, view);
        }
    }
}
