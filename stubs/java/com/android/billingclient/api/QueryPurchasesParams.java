// Stand-in for: Google Play Billing (com.android.billingclient:billing / billing-ktx), kept off the class path.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String type) { productType = type; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String type;

        public Builder setProductType(String type) { this.type = type; return this; }

        public QueryPurchasesParams build() {
            if (type == null) throw new IllegalArgumentException("Product type must be set");
            return new QueryPurchasesParams(type);
        }
    }
}
