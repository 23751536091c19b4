// Stand-in for: Google Play Billing (com.android.billingclient:billing / billing-ktx), kept off the class path.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Unlike the library's class, this stub has no getQuantity or getDeveloperPayload.
 */
public class PurchaseHistoryRecord {
    private final Purchase purchase;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        purchase = new Purchase(jsonPurchaseInfo, signature);
    }

    public String getOriginalJson() { return purchase.getOriginalJson(); }
    public String getSignature() { return purchase.getSignature(); }
    public String getPurchaseToken() { return purchase.getPurchaseToken(); }
    public long getPurchaseTime() { return purchase.getPurchaseTime(); }
    public List<String> getProducts() { return purchase.getProducts(); }

    /** The older name of getProducts(). */
    public ArrayList<String> getSkus() { return new ArrayList<>(purchase.getProducts()); }
}
