/*
 * Routes clicks in a BaseCampaignDialog to one of its static handlers, chosen by an action id
 * fixed at construction. It forwards the Campaign captured at creation along with the clicked
 * view.
 */
package com.telnezo.jp.presentation.screens.upgrade.dialog;

import android.view.View;

import com.telnezo.jp.domain.purchases.models.Campaign;

// Shared click listener; the action id selects which dialog handler runs.
public final class CampaignDialogClickListener implements View.OnClickListener {
    public final int action;
    public final BaseCampaignDialog dialog;
    public final Campaign campaign;

    /**
     * The dialog, campaign and id are stored as given, and each click reuses them.
     */
    public CampaignDialogClickListener(BaseCampaignDialog baseCampaignDialog, Campaign campaign, int i) {
        this.action = i;
        this.dialog = baseCampaignDialog;
        this.campaign = campaign;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Campaign campaign = this.campaign;
        BaseCampaignDialog baseCampaignDialog = this.dialog;
        // Only 0 runs the close-icon handler; any other id falls through to the no-button handler.
        switch (i) {
            case 0:
                BaseCampaignDialog.onCloseIconClick(baseCampaignDialog, campaign, view);
                return;
            default:
                BaseCampaignDialog.onNoButtonClick(baseCampaignDialog, campaign, view);
                return;
        }
    }
}
