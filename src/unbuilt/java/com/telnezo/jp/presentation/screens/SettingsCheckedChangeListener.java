/*
 * Switch listener bound to one SettingsFragment; each checked change passes the fragment, the
 * button and the new state to a static handler picked by kind.
 */
package com.telnezo.jp.presentation.screens;

import android.widget.CompoundButton;

/** Forwards a switch change to one of the settings screen's handlers, chosen by {@code kind}. */
public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final SettingsFragment fragment;

    public SettingsCheckedChangeListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        // Kind 0 handles the keep-screen-on switch; any other value goes to the move-lessons
        // toggle, so only two distinct switches are served.
        switch (kind) {
            case 0:
                SettingsFragment.onKeepScreenOnChanged(settingsFragment, compoundButton, isChecked);
                return;
            default:
                SettingsFragment.onMoveLessonsToggled(settingsFragment, compoundButton, isChecked);
        }
    }
}
