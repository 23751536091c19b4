/*
 * Dialog click listener whose three Object fields hold arguments of different types depending on
 * kind, cast back only when a button is clicked. The constructor stores them untyped, and onClick
 * passes them with the dialog and button index to a static handler.
 */
package com.telnezo.jp.presentation.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telnezo.jp.presentation.screens.login.JoinNowActivity;

/** Forwards a dialog button click with captured arguments, chosen by {@code kind}. */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object context;
    public final Object text;
    public final Object owner;

    public ConfirmDialogClickListener(int kind, Object context, Object text, Object owner) {
        this.kind = kind;
        this.context = context;
        this.text = text;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object owner = this.owner;
        Object text = this.text;
        Object context = this.context;
        // Kind 0 expects a LayoutInflater, a LinearLayout and a SettingsFragment; any other kind
        // expects a Context, a String and a JoinNowActivity. A mismatched argument throws
        // ClassCastException at click time, not at construction.
        switch (kind) {
            case 0:
                SettingsFragment.showNewPasswordDialog((LayoutInflater)context, (LinearLayout)text, (SettingsFragment)owner, dialogInterface, which);
                return;
            default:
                JoinNowActivity.startSignInFromWrongEmail((Context)context, (String)text, (JoinNowActivity)owner, dialogInterface, which);
        }
    }
}
