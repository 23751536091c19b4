/*
 * Builds and parses store subscription ids shaped as prefix.language.code, where the code is a
 * period word followed by a type word. getCurrentSubscriptionId joins period and type into a code
 * and dispatches to the matching builder. The parsing methods split an id on dots and read the
 * third segment for the Type and the second for the language. Building lowercases the language
 * with the default locale, while parsing returns segments unchanged.
 */
package com.telnezo.jp.domain.purchases.utils

import com.telnezo.jp.core.domain.account.Subscription.Type
import com.telnezo.jp.utils.Log
import java.util.Locale

class SubscriptionIdUtils {
    companion object {
        /**
         * First segment of every id built here; parsing never checks it.
         */
        private const val SUBSCRIPTION_PREFIX = "illmobile"

        private const val PREMIUM_PLUS_SUBSCRIPTION_ID = "monthlypremiumplus"
        private const val PREMIUM_SUBSCRIPTION_ID = "monthlypremium"
        private const val BASIC_SUBSCRIPTION_ID = "monthlybasic"

        private const val YEAR_PREMIUM_PLUS_SUBSCRIPTION_ID = "yearlypremiumplus"
        private const val YEAR_PREMIUM_SUBSCRIPTION_ID = "yearlypremium"
        private const val YEAR_BASIC_SUBSCRIPTION_ID = "yearlybasic"

        /**
         * The lifetime and mobile codes are matched only when parsing, and
         * getCurrentSubscriptionId never returns ids ending in them.
         */
        private const val LIFETIME_SUBSCRIPTION_ID = "lifetime"
        private const val LIFETIME_BASIC_SUBSCRIPTION_ID = "lifetimebasic"
        private const val MOBILE_SUBSCRIPTION_ID = "mobile"

        fun getPremiumSubscriptionId(language: String):String {
            // Lowercasing follows the device's default locale, so the language segment can differ
            // under locales with special case rules.
            return "$SUBSCRIPTION_PREFIX.${language.lowercase(Locale.getDefault())}.$PREMIUM_SUBSCRIPTION_ID"
        }

        fun getPremiumPlusSubscriptionId(language: String):String {
            return "$SUBSCRIPTION_PREFIX.${language.lowercase(Locale.getDefault())}.$PREMIUM_PLUS_SUBSCRIPTION_ID"
        }

        fun getBasicSubscriptionId(language: String):String {
            return "$SUBSCRIPTION_PREFIX.${language.lowercase(Locale.getDefault())}.$BASIC_SUBSCRIPTION_ID"
        }

        fun getYearPremiumSubscriptionId(language: String):String {
            return "$SUBSCRIPTION_PREFIX.${language.lowercase(Locale.getDefault())}.$YEAR_PREMIUM_SUBSCRIPTION_ID"
        }

        fun getYearPremiumPlusSubscriptionId(language: String):String {
            return "$SUBSCRIPTION_PREFIX.${language.lowercase(Locale.getDefault())}.$YEAR_PREMIUM_PLUS_SUBSCRIPTION_ID"
        }

        fun getYearBasicSubscriptionId(language: String):String {
            return "$SUBSCRIPTION_PREFIX.${language.lowercase(Locale.getDefault())}.$YEAR_BASIC_SUBSCRIPTION_ID"
        }

        fun getLifetimeBasicSubscriptionId(language: String):String {
            return "$SUBSCRIPTION_PREFIX.${language.lowercase(Locale.getDefault())}.$LIFETIME_BASIC_SUBSCRIPTION_ID"
        }

        fun getCurrentSubscriptionId(type: String, period: String, language: String): String {
            // Returns an empty string when either part is missing, before any lookup.
            if (type.isEmpty() || period.isEmpty()) return ""
            // Period comes first, so period "yearly" with type "premium" gives "yearlypremium" and
            // builds "illmobile.<language>.yearlypremium"; a combination with no branch, such as
            // "lifetime" plus "premium", falls to the empty result.
            val code = "$period$type"
            return when (code) {
                PREMIUM_PLUS_SUBSCRIPTION_ID -> getPremiumPlusSubscriptionId(language)
                PREMIUM_SUBSCRIPTION_ID -> getPremiumSubscriptionId(language)
                BASIC_SUBSCRIPTION_ID -> getBasicSubscriptionId(language)
                YEAR_PREMIUM_PLUS_SUBSCRIPTION_ID -> getYearPremiumPlusSubscriptionId(language)
                YEAR_PREMIUM_SUBSCRIPTION_ID -> getYearPremiumSubscriptionId(language)
                YEAR_BASIC_SUBSCRIPTION_ID -> getYearBasicSubscriptionId(language)
                LIFETIME_BASIC_SUBSCRIPTION_ID -> getLifetimeBasicSubscriptionId(language)
                else -> ""
            }
        }

        fun getSubscriptionTypeFromSubscriptionId(subscriptionId: String): Type {
            val subscriptionParts = subscriptionId.split(Regex("\\.")).toTypedArray()
            // Ids with fewer than three segments give NONE without a warning.
            if (subscriptionParts.size < 3) return Type.NONE
            // Matching is exact and case-sensitive on the third segment only, and later segments
            // are ignored. Yearly and lifetime variants map to the same Type as the monthly one,
            // so "yearlybasic" and "lifetimebasic" both give BASIC.
            return when (subscriptionParts[2]) {
                PREMIUM_SUBSCRIPTION_ID -> Type.PREMIUM
                PREMIUM_PLUS_SUBSCRIPTION_ID -> Type.PREMIUM_PLUS
                YEAR_PREMIUM_SUBSCRIPTION_ID -> Type.PREMIUM
                YEAR_PREMIUM_PLUS_SUBSCRIPTION_ID -> Type.PREMIUM_PLUS
                LIFETIME_BASIC_SUBSCRIPTION_ID -> Type.BASIC
                YEAR_BASIC_SUBSCRIPTION_ID -> Type.BASIC
                BASIC_SUBSCRIPTION_ID -> Type.BASIC
                LIFETIME_SUBSCRIPTION_ID -> Type.LIFETIME
                MOBILE_SUBSCRIPTION_ID -> Type.MOBILE
                else -> {
                    Log.warn("unknown subscription type: $subscriptionId", "ILL101")
                    Type.NONE
                }
            }
        }

        fun getLanguageFromSubscriptionId(subscriptionId: String): String {
            val subscriptionParts = subscriptionId.split(Regex("\\.")).toTypedArray()
            if (subscriptionParts.size < 2) return ""
            // Returns the second segment as written, so "illmobile.en.monthlybasic" gives "en",
            // with no prefix check.
            return subscriptionParts[1]
        }
    }
}
