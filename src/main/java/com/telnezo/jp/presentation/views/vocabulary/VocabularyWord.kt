/*
 * Wraps one vocabulary entry that may come from a lesson (word) or from wordBankData, plus UI
 * flags for selection, playback and original position. Each accessor takes fromWordBank to pick
 * the source, maps that source's differently named field onto one result, and turns a missing
 * source or field into an empty string, or into -1 for the dictionary id. The short-text helpers
 * build on the full-text getters.
 */
package com.telnezo.jp.presentation.views.vocabulary

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary
import com.telnezo.jp.domain.models.wordbank.WBWordSnapshot
import java.io.Serializable

data class VocabularyWord(
    val word: LessonDetailsVocabulary? = null,
    val wordBankData: WBWordSnapshot? = null,
    val isSelected: Boolean = false,
    val isPlaying: Boolean = false,
    val originalIndex: Int = -1
) : Serializable {

    fun getAlternateText(fromWordBank: Boolean = false): String {
        return if (fromWordBank) {
            // Falls back to traditional, then pronunciation, only when the value is empty; a null
            // vowelled or wordBankData skips the chain and yields "".
            wordBankData?.vowelled?.ifEmpty { wordBankData.traditional }?.ifEmpty {
                wordBankData.pronunciation
            }.orEmpty()
        } else {
            // Here the fallback happens only when traditional is null; an empty traditional is
            // returned as is.
            word?.traditional ?: word?.pronunciation.orEmpty()
        }.orEmpty()
    }

    /**
     * Gives -1 when the chosen source or its dictionaryId is null.
     */
    fun getDictionaryId(fromWordBank: Boolean = false) : Int {
        return if (fromWordBank) {
            wordBankData?.dictionaryId
        } else {
            word?.dictionaryId
        } ?: -1
    }

    /**
     * Unmapped values pass through unchanged, e.g. "neuter" stays "neuter"; matching is
     * case-sensitive.
     */
    fun getGenderShortText(fromWordBank: Boolean = false): String {
        return when (getGenderText(fromWordBank)) {
            "masculine" -> "masc"
            "feminine" -> "fem"
            else -> getGenderText(fromWordBank)
        }
    }

    fun getGenderText(fromWordBank: Boolean = false): String {
        return if (fromWordBank) {
            wordBankData?.gender
        } else {
            word?.gender
        }.orEmpty()
    }

    fun getRomanizedText(fromWordBank: Boolean = false): String {
        return if (fromWordBank) {
            wordBankData?.romanization
        } else {
            word?.transcription
        }.orEmpty()
    }

    fun getTermText(fromWordBank: Boolean = false): String {
        return if (fromWordBank) {
            wordBankData?.vocab
        } else {
            word?.term
        }.orEmpty()
    }

    fun getTranslationText(fromWordBank: Boolean = false): String {
        return if (fromWordBank) {
            wordBankData?.english
        } else {
            word?.definition
        }.orEmpty()
    }

    /**
     * Matching is exact and case-sensitive, so "Noun" is returned unabbreviated; unmapped classes
     * pass through.
     */
    fun getWordClassShortText(fromWordBank: Boolean = false): String {
        return when (getWordClassText(fromWordBank)) {
            "noun" -> "(n)"
            "verb" -> "(v)"
            "adjective" -> "(adj)"
            "adverb" -> "(adv)"
            "pronoun" -> "(pron)"
            "interjection" -> "(interj)"
            "conjunction" -> "(conj)"
            "preposition" -> "(prep)"
            "i-adjective" -> "(i-adj)"
            "na-adjective" -> "(na-adj)"
            else -> getWordClassText(fromWordBank)
        }
    }

    fun getWordClassText(fromWordBank: Boolean = false): String {
        return if (fromWordBank) {
            wordBankData?.wordClass
        } else {
            word?.wordClass
        }.orEmpty()
    }
}
