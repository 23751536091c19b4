/*
 * Builds one Language from a slice of a flat string array, reading fields at fixed offsets from a
 * starting index. Colours are parsed from strings, and the logo and flag drawables are found by
 * resource name. The typeface comes from a FontsManager getter chosen by name through reflection.
 * All parsing happens in the constructor. The getters then return stored values, except the two
 * colour getters, which check the night-mode setting on every call.
 */
package com.telnezo.jp.core.domain.models

import android.content.Context
import android.graphics.Typeface
import android.util.Pair
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.expansions.isDarkTheme
import java.util.Locale

/**
 * The array must hold at least index + 17 entries; offsets 4 to 7 and 11 are never read by this
 * class.
 */
class LanguageDef(
    langArray: Array<String>,
    index: Int,
    context: Context,
    fontsManager: FontsManager
) : Language {

    private var mName: String = langArray[index]
    private var mTraditionalSettingName: String = langArray[index + 1]
    private var mRomanizationSettingName: String = langArray[index + 2]
    private var mBaseUrl: String = langArray[index + 3]
    private var mTopBarColor: Int = StringUtils.strToColor(langArray[index + 8])
    private var mLoginScreenColor: Int = StringUtils.strToColor(langArray[index + 9])
    private var mLoginLogoName: String = langArray[index + 10]
    private var mPodName: String = langArray[index + 12]
    /**
     * The match ignores case, so Popular or POPULAR gives true; any other text, including an empty
     * field, gives false.
     */
    private var mIsPopular: Boolean = langArray[index + 13].equals(POPULAR_VALUE, ignoreCase = true)
    private var mDisplayVariant: String = langArray[index + 16]

    @DrawableRes
    private val logoIcon: Int = getImage(context, "logo", mName)

    @DrawableRes
    private val flagIcon: Int = getImage(context, "flag", mName)

    /**
     * Fixed toolbar colour that replaces the per-language one whenever dark mode applies.
     */
    private val darkToolbarColor: Int = StringUtils.strToColor("28 28 30")
    // The font field holds the FontsManager getter suffix, looked up by reflection
    private var mTypeface: Typeface? = if (langArray[index + 14].isNotEmpty()) try {
        fontsManager.javaClass.methods
        fontsManager.javaClass.getMethod("get" + langArray[index + 14]).invoke(fontsManager) as Typeface?
    } catch (e: Exception) {
        null
    } else null
    /**
     * An empty field means no scaling. Any other text must parse as a float, otherwise toFloat
     * throws and construction of this language fails.
     */
    private var mFontSizeAdjustment: Float = if (langArray[index + 15].isEmpty())
        1f else langArray[index + 15].toFloat()

    /**
     * Builds a name such as "flag_" plus the lowercased language name and looks it up among
     * drawables. getIdentifier returns 0 when no such drawable exists, so logo or flag can be 0.
     */
    private fun getImage(context: Context, type: String, language: String): Int {
        return context.resources.getIdentifier(
            type + "_" + language.lowercase(Locale.ROOT),
            "drawable",
            context.packageName
        )
    }

    override val name: String
        get() = mName

    override val traditionalSettingName: String
        get() = mTraditionalSettingName

    override val romanizationSettingName: String
        get() = mRomanizationSettingName

    override val baseUrl: String
        get() = mBaseUrl

    /**
     * Decided on every read. Forced night mode, or follow-system while a dark theme is active,
     * gives the dark colour; any other mode gives the colour parsed from the array.
     */
    override val topBarColor: Int
        get() = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> darkToolbarColor
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                if (CoreApplication.instance.isDarkTheme()) darkToolbarColor else mTopBarColor
            }
            else -> mTopBarColor
        }

    override val loginScreenColor: Int
        get() = when (AppCompatDelegate.getDefaultNightMode()) {
            // In dark mode 0 is returned in place of the parsed login colour.
            AppCompatDelegate.MODE_NIGHT_YES -> 0
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                if (CoreApplication.instance.isDarkTheme()) 0 else mLoginScreenColor
            }
            else -> mLoginScreenColor
        }

    override val loginLogoName: String
        get() = mLoginLogoName

    override val logo: Int
        get() = logoIcon

    override val flag: Int
        get() = flagIcon

    override val podName: String
        get() = mPodName

    override val settingsVocabularyFields: Pair<String, String>
        get() = Pair(traditionalSettingName, romanizationSettingName)

    override val isPopular: Boolean
        get() = mIsPopular

    override val displayVariant: String
        get() = mDisplayVariant

    override val typeface: Typeface?
        get() = mTypeface

    override val typefaceAdjustment: Float
        get() = mFontSizeAdjustment

    /**
     * True when the traditional setting name is empty; ObveFenManager turns that into kana being
     * off whatever the preference says.
     */
    override val isKanaEnabled: Boolean
        get() = traditionalSettingName == ""

    override val isRomajiEnabled: Boolean
        get() = romanizationSettingName == ""

    companion object {
        private const val POPULAR_VALUE = "popular"
    }
}
