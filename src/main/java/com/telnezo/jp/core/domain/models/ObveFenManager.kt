/*
 * Acts as the current Language by forwarding every Language property to a lazily chosen entry,
 * with the choice kept in SharedPreferences. Languages are parsed from a resource string array at
 * construction and again on refresh. The selected name is read from preferences, and current is
 * resolved on first read by matching that name, falling back to DefaultLanguage. selectLanguage
 * and refresh both clear current, so the next property read resolves it again. The kana and romaji
 * switches combine the current language's flag with stored booleans that default to true.
 */
package com.telnezo.jp.core.domain.models

import android.content.Context
import android.content.SharedPreferences
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.core.R
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils

class ObveFenManager(
    private val context: Context,
    private val fontsManager: FontsManager,
    private val preferences: SharedPreferences
) : LanguageManager {
    private var languages = loadLanguages()
    /**
     * Resolved once and cached. The name match is exact and case-sensitive, unlike in
     * getUrlForLanguage. The getter never returns null, so the !! in the forwarding properties
     * cannot throw. When nothing is saved, the name defaults to the same none_language string that
     * DefaultLanguage reports.
     */
    private var current: Language? = null
        get() {
            if (field == null) {
                field = all.firstOrNull { it.name == currentLanguageName }
                if (field == null) {
                    field = DefaultLanguage(context)
                }
            }

            return field
        }

    private val language: String
        get() = preferences.getString(
            LANGUAGE_FIELD,
            context.getString(R.string.none_language)
        )!!

    override fun getUrlForLanguage(language: String): String {
        // The name match ignores case. An unknown name gives an empty string rather than null.
        return languages.firstOrNull { it.name.equals(language, ignoreCase = true) }?.baseUrl ?: ""
    }

    override val all: List<LanguageDef>
        get() = languages

    override val name get() = current!!.name

    override val traditionalSettingName get() = current!!.traditionalSettingName

    override val romanizationSettingName get() = current!!.romanizationSettingName

    override val baseUrl get() = current!!.baseUrl

    override val topBarColor get() = current!!.topBarColor

    override val loginScreenColor get() = current!!.loginScreenColor

    override val loginLogoName get() = current!!.loginLogoName

    override val logo get() = current!!.logo

    override val flag get() = current!!.flag

    override val podName get() = current!!.podName

    override val settingsVocabularyFields get() = current!!.settingsVocabularyFields

    override val isPopular get() = current!!.isPopular

    override val displayVariant get() = current!!.displayVariant

    override val typeface get() = current!!.typeface

    override val typefaceAdjustment get() = current!!.typefaceAdjustment

    /**
     * An empty traditional setting name forces kana off. Otherwise the stored preference decides,
     * which is true if it was never saved.
     */
    override val isKanaEnabled get() = if (current!!.isKanaEnabled) false else isKanaEnabledInPrefs()

    override val isRomajiEnabled
        get() = if (current!!.isRomajiEnabled) false else isRomajiEnabledInPrefs()

    fun isKanaEnabledInPrefs(): Boolean {
        return preferences.getBoolean(KANA_ENABLED_FIELD, true)
    }

    fun isRomajiEnabledInPrefs(): Boolean {
        return preferences.getBoolean(ROMAJI_ENABLED_FIELD, true)
    }

    /**
     * Clearing current makes the next read re-resolve against the fresh list; the selected name
     * itself stays in preferences.
     */
    override fun refresh() {
        languages = loadLanguages()
        current = null
    }

    override fun saveKanaEnabled(kanaEnabled: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(KANA_ENABLED_FIELD, kanaEnabled)
        editor.apply()
    }

    override fun saveRomajiEnabled(romajiEnabled: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(ROMAJI_ENABLED_FIELD, romajiEnabled)
        editor.apply()
    }

    /**
     * The name is saved before current is cleared, so the next read matches against the new name.
     */
    override fun selectLanguage(language: String) {
        currentLanguageName = language
        current = null
    }

    private var currentLanguageName: String
        get() = language
        set(language) = saveLanguage(language)

    /**
     * Walks the array in strides of number_of_fields_for_language, or 1 if that string does not
     * parse. For example, with 17 fields per language and 34 entries, entries start at 0 and 17.
     * Each group must be long enough for LanguageDef's offsets.
     */
    private fun loadLanguages(): ArrayList<LanguageDef> {
        val languages = ArrayList<LanguageDef>()
        val numberOfFields =
            StringUtils.strToIntDef(context.resources.getString(R.string.number_of_fields_for_language), 1)
        val langArray = context.resources.getStringArray(R.array.settings_fields)
        var i = 0
        while (i < langArray.size) {
            languages.add(LanguageDef(langArray, i, context, fontsManager))
            i += numberOfFields
        }

        // Sorted with String.compareTo, so the order is case-sensitive and uppercase names come
        // before lowercase ones.
        languages.sortWith { lhs, rhs -> lhs.name.compareTo(rhs.name) }

        return languages
    }

    private fun saveLanguage(language: String) {
        val editor = preferences.edit()
        editor.putString(LANGUAGE_FIELD, language)
        editor.apply()

        Log.info("New getLanguage set: \"$language\"")
    }

    companion object {
        private const val LANGUAGE_FIELD = "com.telnezo.jp.getLanguage"
        private const val KANA_ENABLED_FIELD = "com.telnezo.jp.kana_enabled"
        private const val ROMAJI_ENABLED_FIELD = "com.obvefen.obvefen101.Romaji_enabled"
    }
}
