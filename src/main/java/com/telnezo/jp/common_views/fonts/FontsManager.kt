package com.telnezo.jp.common_views.fonts

import android.graphics.Typeface

/**
 * Names must match exactly, case included. Any other string falls back to helveticaNowRegular
 * instead of failing.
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
    else -> helveticaNowRegular
}
