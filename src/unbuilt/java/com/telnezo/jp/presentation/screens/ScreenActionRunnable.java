/*
 * Deferred action that keeps an untyped target and, when run, casts it to the screen type its kind
 * needs and calls a static handler.
 */
package com.telnezo.jp.presentation.screens;

/** Runs one of several deferred screen actions, chosen by {@code kind}. */
public final class ScreenActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ScreenActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 1 need a SearchPanel target, to request and to clear focus; any other kind
        // needs a ChooseLanguageActivity.
        switch (kind) {
            case 0:
                SearchPanel.requestSearchFocus((SearchPanel)target);
                return;
            case 1:
                SearchPanel.clearSearchFocus((SearchPanel)target);
                return;
            default:
                ChooseLanguageActivity.onLanguageSelected((ChooseLanguageActivity)target);
        }
    }
}
