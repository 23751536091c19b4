// Stand-in for: Google Play Billing (com.android.billingclient:billing / billing-ktx), kept off the class path.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    final String purchaseToken;

    private AcknowledgePurchaseParams(String token) { purchaseToken = token; }

    public String getPurchaseToken() { return purchaseToken; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String token;

        public Builder setPurchaseToken(String token) { this.token = token; return this; }

        public AcknowledgePurchaseParams build() {
            if (token == null) throw new IllegalArgumentException("Purchase token must be set");
            return new AcknowledgePurchaseParams(token);
        }
    }
}
