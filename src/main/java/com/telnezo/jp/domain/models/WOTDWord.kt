/*
 * Holds one word-of-the-day entry as Gson reads it from JSON, with a default for every field the
 * payload leaves out, so a sparse response still builds an object. The private label id list is
 * reachable only through the label checks and the count, and toWBWord copies the entry into a word
 * bank WBWord.
 */
package com.telnezo.jp.domain.models

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.domain.models.wordbank.WBWordSample
import java.io.Serializable

data class WOTDWord(
        @SerializedName("dictionary_id") val dictionaryId: Int = -1,
        @SerializedName("vocab") val vocab: String = "",
        @SerializedName("root") val root: String = "",
        @SerializedName("kana") val pronunciation: String = "",
        @SerializedName("traditional") val traditional: String = "",
        @SerializedName("class") val wordClass: String = "",
        @SerializedName("gender") val gender: String = "",
        @SerializedName("audio") val audioUrl: String = "",

        // image fields
        @SerializedName("baseImageUrl") val baseImageUrl: String = "",
        @SerializedName("imageId") val imageId: Int = -1,

        @SerializedName("romanization") val romanization: String = "",
        @SerializedName("english") val english: String = "",
        @SerializedName("vowelled") val vowelled: String = "",
        @SerializedName("samples") val samples: ArrayList<ArrayList<WBWordSample>> = ArrayList(),
        @SerializedName("label_ids") private val labelIds: List<Int> = listOf()
) : Serializable {
    /**
     * Returns the first non-empty of vowelled, traditional and pronunciation, or an empty string
     * when all three are empty; for example, vowelled "" and traditional "x" gives "x".
     */
    val alternateText: String
        get() {
            var alternate = vowelled
            if (alternate.isEmpty()) alternate = traditional
            if (alternate.isEmpty()) alternate = pronunciation
            return alternate
        }

    val labelsCount: Int
        get() = labelIds.size

    fun hasLabelId(labelId: Int): Boolean {
        return labelIds.contains(labelId)
    }

    fun hasLabelIds(ids: List<Int>): Boolean {
        // True when at least one of this word's labels appears in ids; a word with no labels, or
        // an empty ids list, gives false.
        return labelIds.any { id -> ids.contains(id) }
    }

    fun hasOnlyLabelsFromList(ids: List<Int>): Boolean {
        // Because all on an empty list is true, a word with no labels passes for any ids, even an
        // empty list.
        return labelIds.all { id -> ids.contains(id) }
    }

    fun toWBWord(): WBWord {
        val word = WBWord()
        word.dictionaryId = dictionaryId
        word.vocab = vocab
        word.root = root
        word.pronunciation = pronunciation
        word.traditional = traditional
        word.wordClass = wordClass
        word.gender = gender
        word.audioUrl = audioUrl
        word.romanization = romanization
        word.english = english
        word.vowelled = vowelled
        word.samples = samples
        word.addLabelIds(labelIds)
        return word
    }
}
