/*
 * Maps clicks on an UpgradeBar to one of four static handlers, chosen by the clickType fixed at
 * construction. 0 calls onUpgradeClick, 1 onCloseClick, 2 onLearnMoreClick, and any other value
 * onBarClick.
 */
package com.telnezo.jp.presentation.screens.dashboard.view;

import android.view.View;

public final class UpgradeBarClickListener implements View.OnClickListener {
    public final UpgradeBar target;
    // Selects which bar handler receives the click
    public final int clickType;

    public UpgradeBarClickListener(UpgradeBar upgradeBar, int clickType) {
        this.clickType = clickType;
        this.target = upgradeBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                UpgradeBar.onUpgradeClick(this.target, view);
                break;
            case 1:
                UpgradeBar.onCloseClick(this.target, view);
                break;
            case 2:
                UpgradeBar.onLearnMoreClick(this.target, view);
                break;
            // Values of 3 and above, and negative values, all fall through to onBarClick.
            default:
                UpgradeBar.onBarClick(this.target, view);
                break;
        }
    }
}
