/*
 * Gives the current campaign, optionally forcing a refetch; reset clears it.
 */
package com.telnezo.jp.domain.purchases

import com.telnezo.jp.domain.purchases.models.Campaign

interface CampaignsProvider {

    fun getCampaign(force: Boolean = false): Campaign?

    fun reset()
}
