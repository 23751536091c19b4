/*
 * Returns the CampaignsProvider held by the component of the InnovativeApplication singleton, read
 * again on every call.
 */
package com.telnezo.jp.presentation.screens.upgrade

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.purchases.CampaignsProvider

private object CampaignsProviderFactory : () -> CampaignsProvider {
    override fun invoke(): CampaignsProvider {
        return InnovativeApplication.instance.component.campaignsProvider
    }
}
