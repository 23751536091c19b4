package com.telnezo.jp.utils.expansions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telnezo.jp.R

/** True when the context's configuration is in night (dark) mode. */
fun Context.isDarkTheme(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = context.color(id)

fun Context.getColorById(@ColorRes id: Int): Int = color(id)

@JvmName("getColorByIdOf")
fun getColorById(context: Context, @ColorRes id: Int): Int = context.color(id)

fun Context.dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).toInt()

fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

@JvmName("dpToPxFloatOf")
fun dpToPx(context: Context, dp: Float): Float = context.dpToPx(dp)

fun Context.spToPx(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

fun Context.pxToSp(px: Float): Float = px / resources.displayMetrics.scaledDensity

/** Opens the url in the browser (or whatever app handles it). */
fun Context.openWebsite(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

fun Context.isPortrait(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/** The status or navigation bar height of the system resources, 0 where none is given. */
fun getNavigationBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

private fun Activity.displayMetrics(): DisplayMetrics =
    DisplayMetrics().also { @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(it) }

fun Activity.getWidthDisplay(): Int = displayMetrics().widthPixels

fun Activity.getHeightDisplay(): Int = displayMetrics().heightPixels

/** Phones (type_of_device "phone") are held in portrait; other devices keep their default. */
fun Activity.setOrientation() {
    if (resources.getString(R.string.type_of_device) == "phone") {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

@JvmName("setOrientationOf")
fun setOrientation(activity: Activity) = activity.setOrientation()

/**
 * Asks for the permission when it isn't held yet; true means it is being requested and the caller
 * waits for onRequestPermissionsResult.
 */
fun Activity.requestPermissionIfNeed(permission: String, requestCode: Int): Boolean {
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
        return false
    }
    ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
    return true
}

fun Activity.pickImage(requestCode: Int) = pick("image/*", requestCode)

fun Activity.pickVideo(requestCode: Int) = pick("video/*", requestCode)

private fun Activity.pick(type: String, requestCode: Int) {
    @Suppress("DEPRECATION")
    startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType(type), requestCode)
}
