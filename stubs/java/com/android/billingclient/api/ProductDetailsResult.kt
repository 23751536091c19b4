// Stand-in for: Google Play Billing KTX (com.android.billingclient:billing-ktx), kept off the class path.
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)
