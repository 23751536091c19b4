/*
 * Connects to Google Play Billing and consumes an earlier in-app purchase of the "lifetimemobile"
 * product, which Play then lets the user buy again. consume() starts the connection. On a
 * successful setup it queries in-app purchase history, and the companion's handleSetupPurchases
 * consumes the matching record by its token through the instance's billingClient. Outcomes are
 * only printed, and nothing is returned to callers.
 */
package com.telnezo.jp.utils

import android.annotation.SuppressLint
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener

class LifeTimeProductConsumer(context: Context) {
    companion object {
        private fun handleSetupPurchases(
            consumer: LifeTimeProductConsumer,
            result: BillingResult,
            purchases: MutableList<PurchaseHistoryRecord>?
        ) {

            // Only the first history record whose skus contain the product id is used. A null
            // history list or no match leaves mPurchase null, so nothing is consumed.
            val mPurchase = purchases?.filter { purchase ->
                (purchase.skus.contains("lifetimemobile"))
            }?.firstOrNull()

            mPurchase?.let { purchase ->
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // Consumption runs asynchronously, and its result goes only to logConsumeResult.
                consumer.billingClient.consumeAsync(consumeParams) { consumeResult, purchaseToken ->
                    logConsumeResult(consumeResult, purchaseToken)
                }
            }
        }
        @SuppressLint("LogConditional")
        private fun logConsumeResult(result: BillingResult, purchaseToken: String) {
            println("Consuming LifetimeMobule result: ${result.debugMessage}")
        }
    }

    /**
     * The builder needs a listener, and purchase updates are ignored here.
     */
    private val purchasesUpdateListener = PurchasesUpdatedListener { _, _ ->
        // nothing
    }
    internal val billingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdateListener)
        .enablePendingPurchases()
        .build()

    fun consume() {
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any setup code other than OK ends the flow silently, with no history query.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchaseHistoryAsync(BillingClient.ProductType.INAPP) { result, purchases ->
                        handleSetupPurchases(this@LifeTimeProductConsumer, result, purchases)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // em... nothing
            }
        })
    }
}
