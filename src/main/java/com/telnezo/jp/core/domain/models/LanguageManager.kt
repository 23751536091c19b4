/*
 * Adds to Language the ability to list, reload and select languages and to store the kana and
 * romaji switches.
 */
package com.telnezo.jp.core.domain.models

interface LanguageManager : Language {
    fun getUrlForLanguage(language: String): String

    val all: List<LanguageDef>

    fun refresh()

    fun saveKanaEnabled(kanaEnabled: Boolean)

    fun saveRomajiEnabled(romajiEnabled: Boolean)

    fun selectLanguage(language: String)
}
