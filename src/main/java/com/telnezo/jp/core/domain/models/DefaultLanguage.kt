/*
 * Supplies a placeholder Language for when no configured language applies. Its name comes from the
 * none_language string resource. URLs and setting names are empty, both colours are white, and it
 * uses fixed logo and flag drawables, no typeface and a font scale of 1.
 */
package com.telnezo.jp.core.domain.models

import android.content.Context
import android.graphics.Typeface
import android.util.Pair
import com.telnezo.jp.core.R

class DefaultLanguage(private val context: Context) : Language {
    override val name: String
        get() = context.getString(R.string.none_language)

    override val traditionalSettingName: String
        get() = ""

    override val romanizationSettingName: String
        get() = ""

    override val baseUrl: String
        get() = ""

    override val topBarColor: Int
        get() = android.R.color.white

    override val loginScreenColor: Int
        get() = android.R.color.white

    override val loginLogoName: String
        get() = ""

    override val logo: Int
        get() = R.drawable.ill_logo

    override val flag: Int
        get() = R.drawable.icon

    override val podName: String
        get() = ""

    override val settingsVocabularyFields: Pair<String, String>
        get() = Pair("", "")

    override val isPopular: Boolean
        get() = false

    override val displayVariant: String
        get() = "Generic"

    override val typeface: Typeface?
        get() = null

    override val typefaceAdjustment: Float
        get() = 1f

    /**
     * Reporting false here makes ObveFenManager fall through to the stored kana preference instead
     * of forcing kana off.
     */
    override val isKanaEnabled: Boolean
        get() = false

    override val isRomajiEnabled: Boolean
        get() = false
}
