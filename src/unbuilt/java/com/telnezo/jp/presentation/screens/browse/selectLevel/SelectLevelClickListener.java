/*
 * Forwards a click to SelectLevelFragment. clickType 0 calls onSelectClick with the stored
 * fragment and the clicked view, and every other value calls onCloseClick.
 */
package com.telnezo.jp.presentation.screens.browse.selectLevel;

import android.view.View;

public final class SelectLevelClickListener implements View.OnClickListener {
    public final SelectLevelFragment target;
    // Selects which fragment handler receives the click
    public final int clickType;

    public SelectLevelClickListener(SelectLevelFragment selectLevelFragment, int clickType) {
        this.clickType = clickType;
        this.target = selectLevelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                SelectLevelFragment.onSelectClick(this.target, view);
                break;
            // Close is the catch-all, so an unexpected clickType such as 7 closes instead of being
            // ignored.
            default:
                SelectLevelFragment.onCloseClick(this.target, view);
                break;
        }
    }
}
