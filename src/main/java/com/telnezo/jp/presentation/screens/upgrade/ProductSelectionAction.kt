/*
 * Click handler that selects one product on one subscription page. It sets the selected flag only
 * on the product at the given index of that page and records that index per page in the activity.
 * It then publishes the product to Compose state so the UI recomposes.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.runtime.MutableState
import com.telnezo.jp.domain.purchases.models.SubscriptionPage

class ProductSelectionAction(
    private val activity: UpgradeAccountActivity,
    private val actualPageIndex: Int,
    private val index: Int,
    private val selectedProductState: MutableState<SubscriptionPage.Product?>

) : () -> Unit {
    override fun invoke() {
        activity.subscriptionPages[actualPageIndex].products.forEachIndexed { ind, p ->
            p.isSelected = ind == index
        }
        activity.productSelectionInitial.put(actualPageIndex, index)
        selectedProductState.value =
            activity.subscriptionPages[actualPageIndex].products[index]
    }
}
