/*
 * Decides whether to show a campaign dialog and shows it. showDialogIfNeed takes the cached
 * campaign from CampaignsProvider and skips it when CampaignsStatusStorage says to stop or when
 * this instance already handled it. Otherwise it builds the dialog on the main thread, passing the
 * campaign as a serialized argument and tagging the dialog with the campaign id. It returns true
 * once a show was attempted, even if showDialog found no dialog data.
 */
package com.telnezo.jp.domain.purchases

import android.os.Bundle

import androidx.collection.ArraySet
import androidx.fragment.app.FragmentManager

import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.domain.purchases.models.Campaign
import com.telnezo.jp.presentation.screens.upgrade.dialog.BaseCampaignDialog
import com.telnezo.jp.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CampaignDialogsManager constructor(
    private val logger: Logger,
    private val subscription: Subscription,
    private val campaignsProvider: CampaignsProvider,
    private val campaignsStatusStorage: CampaignsStatusStorage
) {

    /**
     * Campaign ids handled by this instance; kept only in memory, unlike the stored opt-out.
     */
    private val shown = ArraySet<String>()

    private fun showDialog(campaign: Campaign, fragmentManager: FragmentManager) {
        try {
            // No dialog data for this subscription means nothing is shown, yet the caller still
            // records the id.
            val data = campaign.getDialogDataFor(subscription) ?: return
            // newInstance needs a public no-argument constructor; that failure, or a class that is
            // not a BaseCampaignDialog, is caught below.
            val campaignDialog = data.dialogClass.newInstance() as BaseCampaignDialog
            val arguments = Bundle()
            arguments.putSerializable("com.telnezo.jp.presentation.screens.upgrade.CAMPAIGN_ARG", campaign)
            campaignDialog.arguments = arguments
            campaignDialog.show(fragmentManager, campaign.id)
        } catch (e: IllegalStateException) {
            // Ignored.
        } catch (e: Exception) {
            // IllegalStateException, such as from show() after state is saved, is swallowed above;
            // any other failure is only logged.
            logger.logException(e)
        }
    }

    suspend fun showDialogIfNeed(fragmentManager: FragmentManager): Boolean {
        val campaign = campaignsProvider.getCampaign(false)
        campaign?.let {
            if (!campaignsStatusStorage.isNeedToShowDialogFor(it.id)) {
                return false
            }

            // It needs to prevent dialog showing multiple times.
            if (shown.contains(it.id)) {
                return false
            }
        } ?: return false

        // Fragment transactions must run on the main thread, while this suspend function may be
        // called from another dispatcher.
        withContext(Dispatchers.Main) {
            showDialog(campaign, fragmentManager)
        }

        shown.add(campaign.id)
        return true
    }
}
