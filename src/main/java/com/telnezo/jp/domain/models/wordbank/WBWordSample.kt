/*
 * Gives a word's Gson-deserialized sample to the vocabulary details view through
 * VocabularyDetailsSampleItem, deriving the view's properties from the raw flags on each read. A
 * null text or url is exposed as an empty string.
 */
package com.telnezo.jp.domain.models.wordbank

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDetailsSampleItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDetailsSampleItemType
import java.io.Serializable

data class WBWordSample(
    @SerializedName("Text") var text: String?=null,
    @SerializedName("Url") var url: String?=null,
    @SerializedName("IsEnglish") var isEnglish: Boolean = false,
    @SerializedName("IsRomanization") var isRomanization: Boolean = false,
    @SerializedName("IsVowelled") var isVowelled: Boolean = false,
    @SerializedName("IsKana") var isKana: Boolean = false,
    @SerializedName("IsTraditional") var isTraditional: Boolean = false
) : Serializable, VocabularyDetailsSampleItem {

    override val audioUrl: String get() = url.orEmpty()

    override val sampleText: String get() = text.orEmpty()

    /**
     * A sample is TRANSLATED or ROMANIZED only when exactly one of the two flags is set. For
     * example, isEnglish=true with isRomanization=true falls through to DEFAULT.
     */
    override val sampleType: VocabularyDetailsSampleItemType get() {
        return when{
            isEnglish && !isRomanization -> VocabularyDetailsSampleItemType.TRANSLATED
            isRomanization && !isEnglish -> VocabularyDetailsSampleItemType.ROMANIZED
            else -> VocabularyDetailsSampleItemType.DEFAULT
        }
    }

    /**
     * Set when any of the three script flags is true, whatever sampleType resolves to.
     */
    override val isAlternateText: Boolean get() = isVowelled || isKana || isTraditional

    override val isRomanized: Boolean get() = isRomanization

    override val isTranslated: Boolean get() = isEnglish
}
