/*
 * Dialog option listener that stores an owner and a value as plain Objects and, on click, casts
 * both to the types the kind requires and hands them, with the dialog and option index, to a
 * static handler.
 */
package com.telnezo.jp.presentation.screens;

import android.content.DialogInterface;

import androidx.compose.runtime.MutableState;

import com.telnezo.jp.presentation.screens.mediaplayer.NowPlayingFragmentViewModel;
import com.telnezo.jp.presentation.screens.mediaplayer.SpeedSelectorKt;

/** Forwards a dialog option click with captured arguments, chosen by {@code kind}. */
public final class OptionDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object value;

    public OptionDialogClickListener(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object value = this.value;
        Object owner = this.owner;
        // Kind 0 casts owner to SettingsFragment and value to String; any other kind casts owner
        // to a Compose MutableState and value to NowPlayingFragmentViewModel. The roles of the two
        // fields differ between branches, so they must be built to match the chosen kind.
        switch (kind) {
            case 0:
                SettingsFragment.confirmPasswordChange((SettingsFragment)owner, (String)value, dialogInterface, which);
                return;
            default:
                SpeedSelectorKt.onSpeedItemClick((MutableState)owner, (NowPlayingFragmentViewModel)value, dialogInterface, which);
        }
    }
}
