/*
 * Deferred action bound to one SettingsFragment; when run it passes the fragment to a static
 * handler picked by kind.
 */
package com.telnezo.jp.presentation.screens;

/** Runs one of the settings screen's deferred actions, chosen by {@code kind}. */
public final class SettingsRunnable implements Runnable {

    public final int kind;
    public final SettingsFragment fragment;

    public SettingsRunnable(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        // Kind 0 stops playback, 1 shows the password-changed dialog, and any other value logs the
        // user out.
        switch (kind) {
            case 0:
                SettingsFragment$initMoveLessonsOption$moveLessons$stopAudio$1.stopPlayback(settingsFragment);
                return;
            case 1:
                SettingsFragment.showPasswordChangedDialog(settingsFragment);
                return;
            default:
                SettingsFragment.logoutUser(settingsFragment);
        }
    }
}
