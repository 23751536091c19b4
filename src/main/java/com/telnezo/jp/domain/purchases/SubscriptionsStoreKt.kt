/*
 * Suspends until billing is connected: resumes true when already ready, otherwise starts a
 * connection with SubscriptionsStore as listener, which is handed the continuation.
 */
@file:JvmName("SubscriptionsStoreKt")

package com.telnezo.jp.domain.purchases

import com.android.billingclient.api.BillingClient

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun BillingClient.connect(callback: SubscriptionsStore): Boolean {
    return suspendCoroutine { continuation ->
        callback.continuation = continuation

        if (isReady) {
            continuation.resume(true)
        } else {
            startConnection(callback)
        }
    }
}
