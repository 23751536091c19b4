// FOR TESTS ONLY. Part of the Play Billing stand-in (com.android.billingclient.api in stubs/).
// The stand-in store never creates a purchase by itself: only a test calling setPurchase (and, to
// play the user paying, deliverPurchase) makes one. The stand-in BillingClient reads purchases from
// here and records acknowledgements and consumption here.
package stubs.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

public final class StubBillingForTests {
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final Set<String> subscriptionTokens = new HashSet<>();
    private static final List<WeakReference<BillingClient>> clients = new ArrayList<>();
    private static int next = 1;

    private StubBillingForTests() {}

    /** TEST CALL: the account owns productId (type "subs" or "inapp"), not yet acknowledged. */
    public static synchronized Purchase setPurchase(String productId, String productType) {
        try {
            String token = "stub-purchase:" + productId + ":" + next;
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.STUB-" + (next++))
                    .put("packageName", "")
                    .put("productId", productId)
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("quantity", 1)
                    .put("autoRenewing", BillingClient.ProductType.SUBS.equals(productType))
                    .put("acknowledged", false);
            Purchase p = new Purchase(json.toString(), "stub-signature");
            purchases.add(p);
            if (BillingClient.ProductType.SUBS.equals(productType)) subscriptionTokens.add(token);
            return p;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** TEST CALL: as if the user had paid in the purchase flow: every live client's listener hears of it. */
    public static void deliverPurchase(Purchase purchase) {
        List<BillingClient> live = new ArrayList<>();
        synchronized (StubBillingForTests.class) {
            for (WeakReference<BillingClient> r : clients) if (r.get() != null) live.add(r.get());
        }
        for (BillingClient c : live) c.deliverPurchasesForTests(List.of(purchase));
    }

    /** TEST CALL: forget all purchases. */
    public static synchronized void clear() {
        purchases.clear();
        subscriptionTokens.clear();
    }

    public static synchronized List<Purchase> purchases() {
        return new ArrayList<>(purchases);
    }

    public static synchronized String typeOf(Purchase p) {
        return subscriptionTokens.contains(p.getPurchaseToken()) ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
    }

    public static synchronized boolean acknowledge(String token) {
        for (int i = 0; i < purchases.size(); i++) {
            Purchase p = purchases.get(i);
            if (p.getPurchaseToken().equals(token)) {
                try {
                    JSONObject json = new JSONObject(p.getOriginalJson()).put("acknowledged", true);
                    purchases.set(i, new Purchase(json.toString(), p.getSignature()));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    public static synchronized boolean consume(String token) {
        return purchases.removeIf(p -> p.getPurchaseToken().equals(token));
    }

    public static synchronized void register(BillingClient client) {
        clients.removeIf(r -> r.get() == null);
        clients.add(new WeakReference<>(client));
    }
}
