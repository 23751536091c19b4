// Stand-in for: Google Play Billing (com.android.billingclient:billing / billing-ktx), kept off the class path.
// There is no Play Store here. This client "connects" at once, lists the products the app asks for
// with prices from stubs/billing/products.json, and answers every purchase flow as not paid
// (USER_CANCELED, no purchase). Purchases exist only when a test sets them through
// stubs.billing.StubBillingForTests. Callbacks run on the calling thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;
import stubs.billing.StubBillingForTests;

/**
 * Beyond what is said above, isFeatureSupported answers OK for every feature once ready, and
 * acknowledgePurchase and consumeAsync answer without checking the connection. The Builder ignores
 * its Context, and enablePendingPurchases() does nothing, so build() here succeeds without it,
 * while the library's build() throws when pending purchases were not enabled. A product is looked
 * up in the catalog by the part of its id after the last dot, and its type must match:
 * "com.app.pro" asked as inapp needs a "pro" entry whose type is "inapp".
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {}
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
        public static final String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
        public static final String PRODUCT_DETAILS = "fff";

        private FeatureType() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(Builder b) {
        listener = b.listener;
        StubBillingForTests.register(this);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "Connected to the stand-in store"));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        return result(BillingResponseCode.OK, "");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        if (!ready) {
            l.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), new ArrayList<>());
            return;
        }
        List<ProductDetails> out = new ArrayList<>();
        JSONObject catalog = catalog();
        String currency = catalog.optString("currency", "USD");
        for (QueryProductDetailsParams.Product p : params.products) {
            String key = p.productId.substring(p.productId.lastIndexOf('.') + 1);
            JSONObject def = catalog.optJSONObject("products") == null ? null : catalog.optJSONObject("products").optJSONObject(key);
            if (def == null || !def.optString("type").equals(p.productType)) continue;
            out.add(details(p.productId, def, currency));
        }
        l.onProductDetailsResponse(result(BillingResponseCode.OK, ""), out);
    }

    private static ProductDetails details(String id, JSONObject def, String currency) {
        long micros = def.optLong("price_micros");
        String title = def.optString("title", id);
        if (ProductType.INAPP.equals(def.optString("type")))
            return new ProductDetails(id, ProductType.INAPP, title, title,
                    new ProductDetails.OneTimePurchaseOfferDetails(format(micros, currency), micros, currency), null);
        String period = def.optString("period", "P1M");
        List<ProductDetails.PricingPhase> regular = new ArrayList<>();
        regular.add(new ProductDetails.PricingPhase(format(micros, currency), micros, currency, period, 0,
                ProductDetails.RecurrenceMode.INFINITE_RECURRING));
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        String basePlan = period.equals("P1Y") ? "yearly" : "monthly";
        if (def.has("intro_micros")) {
            long intro = def.optLong("intro_micros");
            List<ProductDetails.PricingPhase> phases = new ArrayList<>();
            phases.add(new ProductDetails.PricingPhase(format(intro, currency), intro, currency, period, 1,
                    ProductDetails.RecurrenceMode.FINITE_RECURRING));
            phases.addAll(regular);
            offers.add(new ProductDetails.SubscriptionOfferDetails(basePlan, "intro", "stub-offer:" + id + ":intro",
                    List.of("intro"), new ProductDetails.PricingPhases(phases)));
        }
        offers.add(new ProductDetails.SubscriptionOfferDetails(basePlan, null, "stub-offer:" + id + ":base",
                List.of(), new ProductDetails.PricingPhases(regular)));
        return new ProductDetails(id, ProductType.SUBS, title, title, null, offers);
    }

    private static String format(long micros, String currency) {
        NumberFormat f = NumberFormat.getCurrencyInstance(Locale.US);
        f.setCurrency(Currency.getInstance(currency));
        return f.format(micros / 1_000_000.0);
    }

    private static JSONObject catalogCache;

    private static synchronized JSONObject catalog() {
        if (catalogCache == null) {
            try (InputStream in = BillingClient.class.getResourceAsStream("/stubs/billing/products.json")) {
                catalogCache = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("stubs/billing/products.json missing from the class path", e);
            }
        }
        return catalogCache;
    }

    /** Shows no payment sheet: the flow is answered to the listener as cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        for (Purchase p : StubBillingForTests.purchases())
            if (p.getProducts().contains(productId))
                return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned: " + productId);
        if (listener != null)
            listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Not paid: the stand-in store takes no payment"), null);
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> out = new ArrayList<>();
        for (Purchase p : StubBillingForTests.purchases())
            if (params.productType.equals(StubBillingForTests.typeOf(p))) out.add(p);
        l.onQueryPurchasesResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""), out);
    }

    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener l) {
        List<PurchaseHistoryRecord> out = new ArrayList<>();
        for (Purchase p : StubBillingForTests.purchases())
            if (productType.equals(StubBillingForTests.typeOf(p))) {
                try {
                    out.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
                } catch (Exception ignored) {
                }
            }
        l.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), out);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        boolean known = StubBillingForTests.acknowledge(params.purchaseToken);
        l.onAcknowledgePurchaseResponse(known ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token"));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        boolean known = StubBillingForTests.consume(params.purchaseToken);
        l.onConsumeResponse(known ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token"), params.purchaseToken);
    }

    /** Used by StubBillingForTests to tell this client's listener about a purchase a test made. */
    public void deliverPurchasesForTests(List<Purchase> purchases) {
        if (listener != null) listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(this);
        }
    }
}
