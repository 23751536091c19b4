package com.telnezo.jp.presentation.screens.myTeacher;

import android.view.View;

/**
 * Click listener that forwards clicks to one of the {@link MtDialogFragment} handlers chosen by
 * {@code kind}.
 */
public final class MtDialogClickListener implements View.OnClickListener {

    /**
     * 0 goes back; any other value closes all.
     */
    public final int kind;
    public final MtDialogFragment fragment;

    public MtDialogClickListener(MtDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The clicked view is passed through unchanged.
     */
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MtDialogFragment.onBackClick(fragment, view);
                break;
            default:
                MtDialogFragment.onCloseAllClick(fragment, view);
                break;
        }
    }
}
