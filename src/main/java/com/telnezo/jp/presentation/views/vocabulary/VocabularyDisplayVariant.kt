/*
 * Describes, for each writing system a vocabulary entry can be shown in, which extra text lines
 * the view may offer (an alternative transliteration, a romanization, a translation), which
 * drawables the transliteration toggle uses and whether the text runs right to left. Each constant
 * fixes its values in its constructor call, so callers only read these properties and nothing
 * changes at runtime.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.annotation.DrawableRes
import com.telnezo.jp.R

/**
 * Any argument an entry leaves out falls back to these defaults: icon ids 0, every availability
 * flag true, and left-to-right text.
 */
enum class VocabularyDisplayVariant(
    val variantName: String = "Generic",
    @DrawableRes val noTransliterationIcon: Int = 0,
    @DrawableRes val altTransliterationIcon: Int = 0,
    val altTransliterationAvailable: Boolean = true,
    val romanizationAvailable: Boolean = true,
    val translationAvailable: Boolean = true,
    val isRtl: Boolean = false
) {
    /**
     * Turns off the alternative transliteration and romanization but keeps the default translation
     * flag true; both icon ids stay 0.
     */
    GENERIC(variantName = "Generic", altTransliterationAvailable = false, romanizationAvailable = false),
    JAPANESE(
        variantName = "Japanese",
        noTransliterationIcon = R.drawable.ic_transliteration_off_ja,
        altTransliterationIcon = R.drawable.ic_transliteration_on_ja,
        altTransliterationAvailable = true,
        romanizationAvailable = true,
        translationAvailable = true
    ),
    CHINESE(
        variantName = "Chinese",
        noTransliterationIcon = R.drawable.ic_transliteration_off_zh,
        altTransliterationIcon = R.drawable.ic_transliteration_on_zh,
        altTransliterationAvailable = true,
        romanizationAvailable = true,
        translationAvailable = true
    ),
    /**
     * Only the off icon is given, so altTransliterationIcon stays 0, which matches
     * altTransliterationAvailable being false; Cyrillic, Greek, Korean, Hindi and Thai follow the
     * same pattern.
     */
    CANTONESE(
        variantName = "Cantonese",
        noTransliterationIcon = R.drawable.ic_transliteration_off_zh_can,
        altTransliterationAvailable = false,
        romanizationAvailable = true,
        translationAvailable = true
    ),
    /**
     * Arabic and Hebrew are the only entries that set isRtl to true.
     */
    ARABIC(
        variantName = "Arabic",
        noTransliterationIcon = R.drawable.ic_transliteration_off_ar,
        altTransliterationIcon = R.drawable.ic_transliteration_on_ar,
        altTransliterationAvailable = true,
        romanizationAvailable = true,
        translationAvailable = true,
        isRtl = true
    ),
    HEBREW(
        variantName = "Hebrew",
        noTransliterationIcon = R.drawable.ic_transliteration_off_he,
        altTransliterationIcon = R.drawable.ic_transliteration_on_he,
        altTransliterationAvailable = true,
        romanizationAvailable = true,
        translationAvailable = true,
        isRtl = true
    ),
    CYRILLIC(
        variantName = "Cyrillic",
        noTransliterationIcon = R.drawable.ic_transliteration_off_cyr,
        altTransliterationAvailable = false,
        romanizationAvailable = true,
        translationAvailable = true
    ),
    GREEK(
        variantName = "Greek",
        noTransliterationIcon = R.drawable.ic_transliteration_off_el,
        altTransliterationAvailable = false,
        romanizationAvailable = true,
        translationAvailable = true
    ),
    KOREAN(
        variantName = "Korean",
        noTransliterationIcon = R.drawable.ic_transliteration_off_ko,
        altTransliterationAvailable = false,
        romanizationAvailable = true,
        translationAvailable = true
    ),
    HINDI(
        variantName = "Hindi",
        noTransliterationIcon = R.drawable.ic_transliteration_off_hi,
        altTransliterationAvailable = false,
        romanizationAvailable = true,
        translationAvailable = true
    ),
    THAI(
        variantName = "Thai",
        noTransliterationIcon = R.drawable.ic_transliteration_off_th,
        altTransliterationAvailable = false,
        romanizationAvailable = true,
        translationAvailable = true
    ),
    /**
     * The only entry with all three availability flags false, so it offers no alternative
     * transliteration, romanization or translation.
     */
    ENGLISH(
        variantName = "English",
        altTransliterationAvailable = false,
        romanizationAvailable = false,
        translationAvailable = false
    ),
    /**
     * Same settings as GENERIC: translation stays available through the default, and there are no
     * icons.
     */
    LATIN(variantName = "Latin", altTransliterationAvailable = false, romanizationAvailable = false)
}
