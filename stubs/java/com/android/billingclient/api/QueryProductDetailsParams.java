// Stand-in for: Google Play Billing (com.android.billingclient:billing / billing-ktx), kept off the class path.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The Builder here takes a product list that mixes inapp and subs types, while the library rejects
 * such a list with IllegalArgumentException.
 */
public final class QueryProductDetailsParams {
    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) { this.products = products; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<Product> products = new ArrayList<>();

        public Builder setProductList(List<Product> products) { this.products = new ArrayList<>(products); return this; }

        public QueryProductDetailsParams build() {
            if (products.isEmpty()) throw new IllegalArgumentException("Product list cannot be empty.");
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        final String productId, productType;

        private Product(String id, String type) { productId = id; productType = type; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String id, type;

            public Builder setProductId(String id) { this.id = id; return this; }

            public Builder setProductType(String type) { this.type = type; return this; }

            public Product build() {
                if (id == null || type == null) throw new IllegalArgumentException("Product id and type must be set");
                return new Product(id, type);
            }
        }
    }
}
