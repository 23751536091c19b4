/*
 * Maps a vocabulary sample parsed by Gson onto the VocabularyDetailsSampleItem interface, turning
 * a null text or URL into an empty string and its language and script flags into a sample type and
 * booleans.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDetailsSampleItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDetailsSampleItemType
import java.io.Serializable

data class LessonDetailsVocabularySample(
    @SerializedName("Text") val text: String? = null,
    @SerializedName("Url") var url: String? = null,
    @SerializedName("IsEnglish") val isEnglish: Boolean = false,
    @SerializedName("IsRomanization") val isRomaji: Boolean = false,
    @SerializedName("IsVowelled") var isVowelled: Boolean = false,
    @SerializedName("IsKana") var isKana: Boolean = false,
    @SerializedName("IsTraditional") var isTraditional: Boolean = false
) : Serializable, VocabularyDetailsSampleItem {

    override val audioUrl: String
        get() = url ?: ""

    override val sampleText: String
        get() = text ?: ""

    override val sampleType: VocabularyDetailsSampleItemType
        get() = when {
            isRomaji && !isEnglish -> VocabularyDetailsSampleItemType.ROMANIZED
            isEnglish && !isRomaji -> VocabularyDetailsSampleItemType.TRANSLATED
            else -> VocabularyDetailsSampleItemType.DEFAULT
        }

    override val isTranslated: Boolean get() = isEnglish

    override val isRomanized: Boolean get() = isRomaji

    /**
     * True when any of the three script-variant flags is set.
     */
    override val isAlternateText: Boolean get() = isVowelled || isKana || isTraditional
}
