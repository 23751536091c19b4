/*
 * Wraps a WOTDWord with its date string, its labels and has_* flags read by Gson, and turns the
 * date string into a Date on demand.
 */
package com.telnezo.jp.domain.models

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.domain.models.wordbank.WBLabel
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class WordOfTheDay(
    @SerializedName("date") val dateString: String,
    @SerializedName("word") val word: WOTDWord,
    @SerializedName("labels") val labels: List<WBLabel>,
    @SerializedName("has_kana") val hasKana: Boolean = false,
    @SerializedName("has_simplified") val hasSimplified: Boolean = false,
    @SerializedName("has_romanization") val hasRomanization: Boolean = false,
    @SerializedName("has_gender") val hasGender: Boolean = false,
    @SerializedName("has_vowelled") val hasVowelled: Boolean = false
): Serializable {
    /**
     * Builds a new SimpleDateFormat and parses again on every read; any parse exception is
     * swallowed, so text that does not match DATE_FORMAT gives null rather than throwing.
     */
    val dateObject: Date?
        get() {
            var date: Date? = null
            try {
                date = SimpleDateFormat(DATE_FORMAT, Locale.US).parse(dateString)
            } catch (e: Exception) {
            }

            return date
        }

    companion object {

        const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
