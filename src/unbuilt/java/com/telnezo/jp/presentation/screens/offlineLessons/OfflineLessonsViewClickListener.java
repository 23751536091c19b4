/*
 * Sends a view click to one of three static fragment handlers tied to onEditButtonClick, chosen by
 * the actionId fixed at construction. The clicked view is passed through unchanged.
 */
package com.telnezo.jp.presentation.screens.offlineLessons;

import android.view.View;

public final class OfflineLessonsViewClickListener implements View.OnClickListener {
    /**
     * Read on every click, and final, so one listener always goes to the same handler.
     */
    public final int actionId;
    public final OfflineLessonsFragment fragment;

    public OfflineLessonsViewClickListener(OfflineLessonsFragment offlineLessonsFragment, int i) {
        this.actionId = i;
        this.fragment = offlineLessonsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        OfflineLessonsFragment offlineLessonsFragment = this.fragment;
        switch (actionId) {
            case 0:
                OfflineLessonsFragment.onEditButtonClick$lambda$14$lambda$13(offlineLessonsFragment, view);
                return;
            case 1:
                OfflineLessonsFragment.onEditButtonClick$lambda$14$lambda$12(offlineLessonsFragment, view);
                return;
            // Any value other than 0 or 1, such as 2, calls onEditButtonClick$lambda$14.
            default:
                OfflineLessonsFragment.onEditButtonClick$lambda$14(offlineLessonsFragment, view);
                return;
        }
    }
}
