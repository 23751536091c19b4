/*
 * Exposes a fixed set of read-only Typeface properties, one per weight or style, plus monospace
 * and icon faces.
 */
package com.telnezo.jp.domain.services.fonts

import android.graphics.Typeface

interface FontsManager {

    val regularTypeface: Typeface
    val boldTypeface: Typeface
    val italicTypeface: Typeface
    val mediumTypeface: Typeface
    val semiBoldTypeface: Typeface
    val lightTypeface: Typeface
    val blackTypeface: Typeface
    val thinTypeface: Typeface
    val extraBoldTypeface: Typeface
    val monoTypeface: Typeface
    val iconTypeface: Typeface

}
