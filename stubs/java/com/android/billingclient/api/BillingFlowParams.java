// Stand-in for: Google Play Billing (com.android.billingclient:billing / billing-ktx), kept off the class path.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> list) { productDetailsParamsList = list; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<ProductDetailsParams> list = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) { this.list = new ArrayList<>(list); return this; }

        /**
         * Only emptiness is checked here; the library's builder also throws when the listed
         * products are not all of one product type.
         */
        public BillingFlowParams build() {
            if (list.isEmpty()) throw new IllegalArgumentException("Details of the products must be provided.");
            return new BillingFlowParams(list);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails details, String offerToken) {
            productDetails = details;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails details;
            private String offerToken;

            public Builder setProductDetails(ProductDetails details) { this.details = details; return this; }

            public Builder setOfferToken(String offerToken) { this.offerToken = offerToken; return this; }

            /**
             * Only the product details are required here; the library also requires an offer token
             * when the product is a subscription, and this stub accepts none.
             */
            public ProductDetailsParams build() {
                if (details == null) throw new IllegalArgumentException("ProductDetails is required");
                return new ProductDetailsParams(details, offerToken);
            }
        }
    }
}
