/*
 * Click listener shared by several screens: it stores one untyped target and, on click, casts it
 * to the screen class matching its kind and forwards the view to that screen's static handler.
 */
package com.telnezo.jp.presentation.screens;

import android.view.View;

/** Forwards a click to one of several screens, chosen by {@code kind}. */
public final class ScreenClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ScreenClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 needs an MtVideoActivity, 1 a TextSizeFragment, 2 a VideoActivity, and any other
        // value a WebViewActivity; a target whose type does not match its kind throws
        // ClassCastException when clicked.
        switch (kind) {
            case 0:
                MtVideoActivity.onBackClicked((MtVideoActivity)target, view);
                return;
            case 1:
                TextSizeFragment.onCloseClicked((TextSizeFragment)target, view);
                return;
            case 2:
                VideoActivity.onBackClicked((VideoActivity)target, view);
                return;
            default:
                WebViewActivity.onBackClicked((WebViewActivity)target, view);
        }
    }
}
