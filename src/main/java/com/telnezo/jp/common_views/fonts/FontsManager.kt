/*
 * Exposes a fixed set of Typeface properties together with a string key for each, so a font can be
 * chosen by name. getByString maps a key to the matching property through a when expression and
 * falls back to helveticaNowRegular for any key it does not know. Each companion constant holds
 * exactly the string one when branch matches, so a key stored from a constant always resolves to
 * its own typeface.
 */
package com.telnezo.jp.common_views.fonts

import android.graphics.Typeface

interface FontsManager {
    val museoSans100: Typeface
    val museoSans300: Typeface
    val museoSans500: Typeface
    val museoSans700: Typeface
    val museoSans900: Typeface

    val museoSansRounded300: Typeface
    val museoSansRounded500: Typeface
    val museoSansRounded700: Typeface

    val sfNsDisplayRegular: Typeface

    val helveticaLt: Typeface
    val helveticaLtBold: Typeface
    val helveticaNowRegular: Typeface

    val notoNaskhArabicRegular: Typeface
    val notoSansHebrewRegular: Typeface
    val notoSerifDevangariRegular: Typeface
    val notoSerifThaiRegular: Typeface

    val openSansRegular: Typeface

    val sourceHanSansRegular: Typeface
    val sourceHanSansHCRegular: Typeface
    val sourceHanSansKRegular: Typeface
    val sourceHanSansSCRegular: Typeface
    val sourceHanSansTCRegular: Typeface

    /**
     * Keys for getByString; each value equals the name of the property it selects, e.g.
     * MUSEO_SANS_500 selects museoSans500.
     */
    companion object {
        const val MUSEO_SANS_100 = "museoSans100"
        const val MUSEO_SANS_300 = "museoSans300"
        const val MUSEO_SANS_500 = "museoSans500"
        const val MUSEO_SANS_700 = "museoSans700"
        const val MUSEO_SANS_900 = "museoSans900"

        const val MUSEO_SANS_ROUNDED_300 = "museoSansRounded300"
        const val MUSEO_SANS_ROUNDED_500 = "museoSansRounded500"
        const val MUSEO_SANS_ROUNDED_700 = "museoSansRounded700"

        const val SF_NS_DISPLAY_REGULAR = "sfNsDisplayRegular"

        const val HELVETICA_LT = "helveticaLt"
        const val HELVETICA_LT_BOLD = "helveticaLtBold"
        const val HELVETICA_NOW_REGULAR = "helveticaNowRegular"

        const val NOTO_NASKH_ARABIC_REGULAR = "notoNaskhArabicRegular"
        const val NOTO_SANS_HEBREW_REGULAR = "notoSansHebrewRegular"
        const val NOTO_SERIF_DEVANGARI_REGULAR = "notoSerifDevangariRegular"
        const val NOTO_SERIF_THAI_REGULAR = "notoSerifThaiRegular"

        const val OPEN_SANS_REGULAR = "openSansRegular"

        const val SOURCE_HAN_SANS_REGULAR = "sourceHanSansRegular"
        const val SOURCE_HAN_SANS_HC_REGULAR = "sourceHanSansHCRegular"
        const val SOURCE_HAN_SANS_KR_EGULAR = "sourceHanSansKRegular"
        const val SOURCE_HAN_SANS_SC_REGULAR = "sourceHanSansSCRegular"
        const val SOURCE_HAN_SANS_TC_REGULAR = "sourceHanSansTCRegular"
    }
}

/**
 * Matching is exact and case-sensitive, so "MuseoSans500" falls to the else branch and returns
 * helveticaNowRegular, while getByString(FontsManager.HELVETICA_LT_BOLD) returns helveticaLtBold.
 * Only the property of the chosen branch is read. HELVETICA_NOW_REGULAR and unknown keys give the
 * same result, so the return value cannot show whether a key was recognised.
 */
fun FontsManager.getByString(font: String) : Typeface = when (font) {
    "helveticaNowRegular" -> helveticaNowRegular
    "helveticaLtBold" -> helveticaLtBold
    "museoSansRounded300" -> museoSansRounded300
    "museoSansRounded500" -> museoSansRounded500
    "museoSansRounded700" -> museoSansRounded700
    "sfNsDisplayRegular" -> sfNsDisplayRegular
    "helveticaLt" -> helveticaLt
    "museoSans100" -> museoSans100
    "museoSans300" -> museoSans300
    "museoSans500" -> museoSans500
    "museoSans700" -> museoSans700
    "museoSans900" -> museoSans900
    "notoNaskhArabicRegular" -> notoNaskhArabicRegular
    "notoSansHebrewRegular" -> notoSansHebrewRegular
    "notoSerifDevangariRegular" -> notoSerifDevangariRegular
    "notoSerifThaiRegular" -> notoSerifThaiRegular
    "openSansRegular" -> openSansRegular
    "sourceHanSansRegular" -> sourceHanSansRegular
    "sourceHanSansHCRegular" -> sourceHanSansHCRegular
    "sourceHanSansKRegular" -> sourceHanSansKRegular
    "sourceHanSansSCRegular" -> sourceHanSansSCRegular
    "sourceHanSansTCRegular" -> sourceHanSansTCRegular
    else -> helveticaNowRegular
}
