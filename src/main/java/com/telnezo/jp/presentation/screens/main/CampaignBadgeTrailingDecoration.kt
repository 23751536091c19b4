/*
 * Supplies the trailing view for a drawer item: a campaign badge that starts hidden and appears
 * only when a campaign lookup returns a positive maximum discount. The lookup runs each time the
 * view is attached to a window and is cancelled when it is detached.
 */
package com.telnezo.jp.presentation.screens.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telnezo.jp.domain.purchases.CampaignsProvider
import com.obvefen.obvefen101.databinding.NavigationDrawerCampaingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CampaignBadgeTrailingDecoration(
    private val campaignsProvider: CampaignsProvider
): DrawerItemDecoration {

    override fun build(context: Context): View {
        val binding = NavigationDrawerCampaingBinding.inflate(LayoutInflater.from(context))
        binding.root.visibility = View.GONE

        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            private var job: Job? = null

            override fun onViewAttachedToWindow(v: View) {
                // Cancelling first means a second attach without a detach never leaves two lookups
                // racing to set the badge.
                job?.cancel()
                job = GlobalScope.launch {
                    val promoComponents = campaignsProvider.getCampaign(force = false)

                    // A null campaign counts as 0. Both null and a discount of 0 or less leave the
                    // badge hidden, so promoComponents is non-null past this check.
                    if ((promoComponents?.maxDiscountPercent ?: 0f) <= 0f) return@launch

                    // View changes move to the main thread because the lookup runs on
                    // GlobalScope's default dispatcher.
                    withContext(Dispatchers.Main) {
                        binding.root.visibility = View.VISIBLE
                        binding.badgeText.text = promoComponents!!.badgeText
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                job?.cancel()
                job = null
            }
        })

        return binding.root
    }

}
