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

    /**
     * A null url or text yields an empty string, so callers never get null.
     */
    override fun getAudioUrl(): String = url.orEmpty()

    override fun getSampleText(): String = text.orEmpty()

    override fun getSampleType(): VocabularyDetailsSampleItemType {
        // A sample flagged both English and romanized, or flagged neither, falls to DEFAULT; each
        // flag picks its type only when set alone.
        return when{
            isEnglish && !isRomanization -> VocabularyDetailsSampleItemType.TRANSLATED
            isRomanization && !isEnglish -> VocabularyDetailsSampleItemType.ROMANIZED
            else -> VocabularyDetailsSampleItemType.DEFAULT
        }
    }

    /**
     * True when any one of the three script flags is set.
     */
    override fun isAlternateText(): Boolean = isVowelled || isKana || isTraditional

    override fun isRomanized(): Boolean = isRomanization

    override fun isTranslated(): Boolean = isEnglish
}
