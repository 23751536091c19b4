/*
 * Declares how a subscription purchase is confirmed, with a String result delivered through a
 * DataCallback.
 */
package com.telnezo.jp.domain.services.purchase

import com.telnezo.jp.domain.callbacks.DataCallback

interface PurchaseService {
    fun confirmSubscriptionPurchase(
        apikey: String?,
        subscriptionId: String?,
        token: String?,
        callback: DataCallback<String>
    )
}
