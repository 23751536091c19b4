package com.telnezo.jp.core.domain.models

import android.graphics.Typeface
import android.util.Pair
import androidx.annotation.DrawableRes

/**
 * Per-language display and configuration values. The logo and flag values are drawable resource
 * ids.
 */
interface Language {
    val name: String
    val traditionalSettingName: String
    val romanizationSettingName: String
    val baseUrl: String
    /**
     * Base of the site's sign-up and sign-in pages (e.g. Apple sign-up). The settings array has
     * no field of its own for it, so it is the same host as the API.
     */
    val authBaseUrl: String
        get() = baseUrl
    val topBarColor: Int
    val loginScreenColor: Int
    val loginLogoName: String
    @get:DrawableRes
    val logo: Int
    val podName: String
    @get:DrawableRes
    val flag: Int
    val settingsVocabularyFields: Pair<String, String>
    val isPopular: Boolean
    val displayVariant: String
    val typeface: Typeface?
    val typefaceAdjustment: Float
    /**
     * LanguageDef reports these as true when the matching setting name is empty.
     */
    val isKanaEnabled: Boolean
    val isRomajiEnabled: Boolean
}
