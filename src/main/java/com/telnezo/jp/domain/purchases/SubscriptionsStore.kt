/*
 * Wraps a Play Billing client that loads product details for in-app and subscription IDs, and
 * turns completed purchases into acknowledgements and server confirmations. The class listens for
 * its own billing callbacks. Setup and disconnect callbacks resume a pending continuation, retry
 * connections and then query owned subscriptions. Both purchase updates and query results feed
 * processPurchases, which filters out pending purchases and acknowledges the rest. Each successful
 * acknowledgement leads to completePurchase, which confirms the purchase with the backend and may
 * save the subscription type. The product-details cache is shared state: get fills it under a
 * mutex, and getProduct reads it without locking.
 */
package com.telnezo.jp.domain.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.callbacks.DataCallback
import com.telnezo.jp.models.InnovativeError
import com.telnezo.jp.domain.purchases.models.SubscriptionIDs
import com.telnezo.jp.domain.purchases.utils.SubscriptionIdUtils
import com.telnezo.jp.domain.services.account.AuthService
import com.telnezo.jp.domain.services.purchase.PurchaseService
import com.telnezo.jp.utils.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SubscriptionsStore(
    context: Context,
    private val subscriptionIDs: SubscriptionIDs,
    private val language: Language,
    private val purchaseService: PurchaseService,
    private val logger: Logger,
    private val authService: AuthService,
    private val account: Account,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : PurchasesUpdatedListener,
    BillingClientStateListener,
    PurchasesResponseListener {

    companion object {
        private const val LOG_TAG = "Billing"
    }

    /**
     * Serializes get so that concurrent callers do not start overlapping connections or product
     * queries that would clear and refill the same map.
     */
    private val mutex = Mutex()

    /**
     * Cache keyed by productId. It stays empty until get succeeds, and getProduct returns null for
     * every ID until then.
     */
    private var productsWithProductDetails: MutableMap<String, ProductDetails> = mutableMapOf()

    /**
     * Registers this instance as the purchase listener, so purchases from launchBillingFlow arrive
     * in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Fetches only while the cache is empty. If the connection does not resume with true, the
     * empty map is returned and the next call tries again. A non-empty cache is returned without
     * any network call.
     */
    suspend fun get(): Map<String, ProductDetails> {
        mutex.withLock {
            if (productsWithProductDetails.isEmpty()) {
                val resumed = billingClient.connect(this)
                if (resumed) {
                    return queryProductDetails()
                }
            }
            return productsWithProductDetails
        }
    }

    /**
     * Reads the cache without the mutex, so it only sees products after a get call has filled the
     * map.
     */
    fun getProduct(productId: String): ProductDetails? {
        return if (productsWithProductDetails.containsKey(productId)) productsWithProductDetails[productId] else null
    }

    /**
     * Only unacknowledged purchases are sent. Already acknowledged ones are skipped and never
     * reach completePurchase.
     */
    private fun acknowledgePurchasesAsync(purchases: HashSet<Purchase>) {
        purchases.forEach {
            if (!it.isAcknowledged) {
                val purchaseToken =
                    it.purchaseToken
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Only the first product of a purchase is confirmed, even when a purchase
                        // lists several products.
                        val productId = it.products.first()
                        val json = JSONObject(it.originalJson)
                        // Prefers a "token" field in the raw JSON and falls back to
                        // "purchaseToken" when it is absent.
                        val token = json.optString("token", json.optString("purchaseToken"))
                        completePurchase(productId, token)
                    } else
                        logger.info("acknowledgeNonConsumablePurchasesAsync response is ${result.debugMessage}", LOG_TAG)
                }
            }
        }
    }

    /**
     * Returns true only for an OK response code. Every other code is logged and treated as
     * unsupported.
     */
    fun isSubscriptionSupported(): Boolean {
        val billingResult = 
            billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        var succeeded = false
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> succeeded = true
            else -> logger.warn("isSubscriptionSupported() error: ${billingResult.debugMessage}", LOG_TAG)
        }
        return succeeded
    }

    /**
     * Resumed at most once in this instance's lifetime, because isResumed is set on the first
     * setup or disconnect callback and never cleared.
     */
    var continuation: Continuation<Boolean>? = null

    /**
     * Still calls launchBillingFlow when the client is not ready and only logs that fact. The
     * caller must interpret the returned response code, while purchase results arrive later
     * through onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        if (!billingClient.isReady) {
            logger.info("launchBillingFlow: BillingClient is not ready", LOG_TAG)
        }
        val billingResult = billingClient.launchBillingFlow(activity, params)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        logger.info("launchBillingFlow: BillingResponse $responseCode $debugMessage", LOG_TAG)
        return responseCode
    }

    private suspend fun queryProductDetails(): Map<String, ProductDetails> {
        logger.info("queryProductDetails", LOG_TAG)

        val params = QueryProductDetailsParams.newBuilder()

        // The map is cleared before querying, so products missing from the new results do not
        // survive from an earlier fill.
        productsWithProductDetails.clear()

        val inappSkuIds = subscriptionIDs.productSkuIds

        val products = mutableListOf<QueryProductDetailsParams.Product>()
        inappSkuIds.forEach {
            products.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        val subSkuIds = subscriptionIDs.subscriptionSkuIds
        val subscriptions = mutableListOf<QueryProductDetailsParams.Product>()
        subSkuIds.forEach {
            subscriptions.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }

        // In-app and subscription products are queried in two separate requests, reusing one
        // builder with its product list replaced each time.
        params.setProductList(products)
        logger.info("queryProductDetailsAsync", LOG_TAG)
        var result = billingClient.queryProductDetails(params.build())
        var skuDetailsList = result.productDetailsList
        if (skuDetailsList != null) {
            // A null details list leaves the map unchanged. Because putAll overwrites, a
            // subscription with the same ID as an in-app product replaces it.
            productsWithProductDetails.putAll(skuDetailsList.associateBy { it.productId })
        }

        params.setProductList(subscriptions)
        result = billingClient.queryProductDetails(params.build())
        skuDetailsList = result.productDetailsList
        if (skuDetailsList != null) {
            productsWithProductDetails.putAll(skuDetailsList.associateBy { it.productId })
        }

        return productsWithProductDetails
    }

    private fun connectToPlayBillingService() {
        logger.info("connectToPlayBillingService", LOG_TAG)
        // A failure to start is logged rather than thrown, so the retry path in
        // onBillingServiceDisconnected or onPurchasesUpdated does not crash.
        try {
            billingClient.startConnection(this)
        } catch (e: IllegalStateException) {
            logger.error("Error starting billing connection: " + e.message, LOG_TAG)
        }
    }

    /**
     * Runs on the IO dispatcher in its own scope, so callbacks return right away and
     * acknowledgement happens later.
     */
    private fun processPurchases(purchasesList: List<Purchase>) = CoroutineScope(Job() + Dispatchers.IO).launch {
        logger.info("processPurchases called", LOG_TAG)
        val size = purchasesList.size
        val newBatch = HashSet<Purchase>(size)
        logger.info("processPurchases newBatch content $purchasesList", LOG_TAG)
        for (purchase in purchasesList) {
            // In the raw purchase JSON, state 4 marks a pending purchase
            when (JSONObject(purchase.originalJson).optInt("purchaseState", 1)) {
                4 -> {
                    logger.info("Received a pending purchase of product: " + purchase.products.first(), LOG_TAG)
                }
                else -> {
                    newBatch.add(purchase)
                }
            }
        }

        // Pending purchases are left out of this batch, so they are not acknowledged here.
        acknowledgePurchasesAsync(newBatch)
    }

    /**
     * Only subscription purchases are queried. When the subscriptions feature is unsupported,
     * nothing is queried and no existing purchase is processed.
     */
    private fun queryPurchases() {
        if (isSubscriptionSupported()) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
                this)
        }
    }

    /**
     * Resumes the continuation with true on the first callback, whatever the result code. It then
     * resets the retry budget and re-checks owned subscriptions after every successful setup.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        if (!isResumed.getAndSet(true)) {
            continuation?.resume(true)
        }
        retryCount = 0
        queryPurchases()
    }

    private val isResumed = AtomicBoolean(false)
    private var retryCount = 0

    /**
     * The retry counter allows three reconnects in a row. On the fourth disconnect without a setup
     * in between, the count reaches 4 and reconnecting stops.
     */
    override fun onBillingServiceDisconnected() {
        if (!isResumed.getAndSet(true)) {
            continuation?.resume(false)
        }
        retryCount++
        if (retryCount <= 3) connectToPlayBillingService()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // Reconnects after a 5000 ms delay posted on the main looper instead of retrying
            // immediately.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> Handler(Looper.getMainLooper()).postDelayed({ connectToPlayBillingService() }, 5000)
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) processPurchases(purchases)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> logger.info("ITEM_ALREADY_OWNED $billingResult.debugMessage", LOG_TAG)
            else -> logger.info(billingResult.debugMessage, LOG_TAG)
        }
    }

    /**
     * The result code is not checked here. Whatever list arrives goes through the same filtering
     * and acknowledgement as live purchase updates.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
        processPurchases(purchasesList)
    }

    private fun completePurchase(itemId: String, purchaseToken: String) {
        // The backend confirmation runs asynchronously on externalScope, so the language check
        // below does not wait for its result or its errors.
        externalScope.launch {
            purchaseService.confirmSubscriptionPurchase(account.key, itemId, purchaseToken, object : DataCallback<String> {
                override fun onResult(data: String) {
                    logger.info("Confirm Subscription: Success", data)
                }

                override fun onError(error: InnovativeError) {
                    logger.error("Confirm Subscription: Error: ${error.errorMessage}")
                }
            })
        }

        // Saves the subscription type only when the current language's name contains the language
        // derived from the item ID.
        SubscriptionIdUtils.getLanguageFromSubscriptionId(itemId).let { subscriptionLanguage ->
            if (language.name.contains(subscriptionLanguage)) authService.saveSubscriptionTypeAfterSubscribe(itemId)
        }
    }

}
