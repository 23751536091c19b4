// Stand-in for: Google Play Billing (com.android.billingclient:billing / billing-ktx), kept off the class path.
package com.android.billingclient.api;

import java.util.List;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
