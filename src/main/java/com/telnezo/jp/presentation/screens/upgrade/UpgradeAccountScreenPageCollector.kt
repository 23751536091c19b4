/*
 * Turns each page index emitted from a flow into a selection: it maps the index onto the reversed
 * page list and stores it as the selected page. It then resets the selected product to that page's
 * initial product from the activity and logs the switch.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.telnezo.jp.domain.purchases.models.SubscriptionPage

import kotlinx.coroutines.flow.FlowCollector

class UpgradeAccountScreenPageCollector(
    private val pages: List<SubscriptionPage>,
    private val selectedPageIndex: MutableIntState,
    private val selectedProduct: MutableState<SubscriptionPage.Product?>,
    private val activity: UpgradeAccountActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The pager shows the pages in reverse order
        val pageIndex = if (pages.isNotEmpty()) {
            // With three pages, emitted page 0 maps to index 2 and page 2 to index 0.
            pages.size - 1 - value
        } else {
            0
        }
        selectedPageIndex.intValue = pageIndex
        val state = selectedProduct
        val product = if (activity.subscriptionPages.isNotEmpty()) {
            val products = activity.subscriptionPages[pageIndex].products
            val initialSelection = activity.productSelectionInitial[pageIndex]
            // A page with no initial selection looks up index -1, so getOrNull yields null and no
            // product is selected.
            products.getOrNull(initialSelection ?: -1)
        } else {
            null
        }
        state.value = product
        activity.purchaseLogger.info("Switched to page $value (with index $pageIndex)")
    }
}
