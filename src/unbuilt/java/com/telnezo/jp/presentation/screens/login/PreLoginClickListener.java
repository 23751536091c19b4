/*
 * Routes the pre-login screen's sign-in, join-now and choose-language clicks through one listener
 * class keyed by kind.
 */
package com.telnezo.jp.presentation.screens.login;

import android.view.View;

/**
 * Click listener that forwards clicks to one of the {@link PreLoginActivity} handlers chosen by
 * {@code kind}.
 */
public final class PreLoginClickListener implements View.OnClickListener {

    public final int kind;
    public final PreLoginActivity activity;

    public PreLoginClickListener(PreLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 is sign in and 1 is join now; every other value, not just 2, opens language choice.
        switch (kind) {
            case 0:
                PreLoginActivity.onSignInClick(activity, view);
                break;
            case 1:
                PreLoginActivity.onJoinNowClick(activity, view);
                break;
            default:
                PreLoginActivity.onChooseLanguageClick(activity, view);
                break;
        }
    }
}
