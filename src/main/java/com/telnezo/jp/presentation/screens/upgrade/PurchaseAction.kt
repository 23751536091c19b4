/*
 * Click handler that starts a purchase of the currently selected product through the activity.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.runtime.MutableState
import com.telnezo.jp.domain.purchases.models.SubscriptionPage

internal class PurchaseAction(
  private val paymentAvailable: Boolean,
  private val selectedProduct: MutableState<SubscriptionPage.Product?>,
  private val activity: UpgradeAccountActivity
) : () -> Unit {
  override fun invoke() {
    // Does nothing when payment is unavailable or no product is selected.
    if (!paymentAvailable) return
    val product = selectedProduct.value ?: return
    try {
      activity.purchaseLogger.info(product.productId)
      activity.purchase(product.productId)
    } catch (e: Exception) {
      activity.purchaseLogger.logException(e)
    }
  }
}
