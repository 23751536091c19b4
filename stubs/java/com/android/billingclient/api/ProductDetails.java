// Stand-in for: Google Play Billing (com.android.billingclient:billing / billing-ktx), kept off the class path.
// Built by the stand-in BillingClient from stubs/billing/products.json.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final String productId, productType, title, name, description;
    private final OneTimePurchaseOfferDetails oneTime;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType, String title, String description,
                   OneTimePurchaseOfferDetails oneTime, List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.productType = productType;
        this.title = title + " (stand-in store)";
        this.name = title;
        this.description = description;
        this.oneTime = oneTime;
        this.offers = offers;
    }

    public String getProductId() { return productId; }
    public String getProductType() { return productType; }
    public String getTitle() { return title; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTime; }
    /** Null for in-app products. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return offers; }

    /**
     * Prints only the product id, where the library's version also prints the product's JSON.
     */
    @Override
    public String toString() { return "ProductDetails{" + productId + "}"; }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice, currency;
        private final long micros;

        OneTimePurchaseOfferDetails(String formattedPrice, long micros, String currency) {
            this.formattedPrice = formattedPrice;
            this.micros = micros;
            this.currency = currency;
        }

        public String getFormattedPrice() { return formattedPrice; }
        public long getPriceAmountMicros() { return micros; }
        public String getPriceCurrencyCode() { return currency; }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId, offerId, offerToken;
        private final List<String> offerTags;
        private final PricingPhases phases;

        SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, List<String> tags, PricingPhases phases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.offerTags = tags;
            this.phases = phases;
        }

        public String getBasePlanId() { return basePlanId; }
        public String getOfferId() { return offerId; }
        public String getOfferToken() { return offerToken; }
        public List<String> getOfferTags() { return offerTags; }
        public PricingPhases getPricingPhases() { return phases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) { this.list = list; }

        public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    public static final class PricingPhase {
        private final String formattedPrice, currency, billingPeriod;
        private final long micros;
        private final int cycles, recurrenceMode;

        PricingPhase(String formattedPrice, long micros, String currency, String period, int cycles, int recurrenceMode) {
            this.formattedPrice = formattedPrice;
            this.micros = micros;
            this.currency = currency;
            this.billingPeriod = period;
            this.cycles = cycles;
            this.recurrenceMode = recurrenceMode;
        }

        public String getFormattedPrice() { return formattedPrice; }
        public long getPriceAmountMicros() { return micros; }
        public String getPriceCurrencyCode() { return currency; }
        public String getBillingPeriod() { return billingPeriod; }
        public int getBillingCycleCount() { return cycles; }
        public int getRecurrenceMode() { return recurrenceMode; }
    }

    public static final class RecurrenceMode {
        public static final int INFINITE_RECURRING = 1;
        public static final int FINITE_RECURRING = 2;
        public static final int NON_RECURRING = 3;

        private RecurrenceMode() {}
    }
}
