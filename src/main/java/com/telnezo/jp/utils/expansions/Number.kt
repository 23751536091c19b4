package com.telnezo.jp.utils.expansions

import android.graphics.Color
import java.text.DecimalFormat
import java.util.Locale

/** Megabytes in bytes. */
val Int.mb: Long get() = this * 1024L * 1024L

fun Int.MB(): Int = this * 1024 * 1024

fun Long.bytesToMB(): Double = this / (1024.0 * 1024.0)

fun Double.doubleToOneDecimalPlaceNumber(): String = String.format(Locale.US, "%.1f", this)

/** 1.0 gives "1", 0.75 gives "0.75". */
fun Float.formatNumber(): String = DecimalFormat("0.##").format(this)

/** The same hue and saturation at 80 % brightness. */
fun Int.darkenColor(): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    hsv[2] *= 0.8f
    return Color.HSVToColor(Color.alpha(this), hsv)
}

fun Int.darken(): Int = darkenColor()

/** 12.0 gives "12", 12.5 gives "12.5". */
fun Float.discardDecimalZeroIfNeed(): String = toString().discardDecimalZeroIfNeed()
