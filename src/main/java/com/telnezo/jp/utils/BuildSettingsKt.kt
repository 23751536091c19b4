/*
 * Context extensions that build version and device description strings from the package info and
 * Build fields, with a fallback when the package lookup fails.
 */
@file:JvmName("BuildSettingsKt")

package com.telnezo.jp.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.telnezo.jp.R

fun Context.getAppVersion(): String {
    // Stays "?" when the package lookup throws NameNotFoundException.
    var text = "?"
    try {
        val info = packageManager.getPackageInfo(packageName, 0)
        // Gives versionName followed by versionCode plus a fixed suffix in parentheses; a null
        // versionName prints as "null".
        text = "" + info.versionName + " (" + info.versionCode + ".2177ed67d)"
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return text
}

fun Context.getDeviceString(): String {
    var appVersionCode = "?"
    val appVersionName: String
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        appVersionName = packageInfo.versionName ?: ""
        // Uses longVersionCode from API 28 (P) on, where the int versionCode is deprecated.
        appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toString()
        } else {
            packageInfo.versionCode
                .toString()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        Log.error("Can't get app version: ${e.message}", "ILL101")
        // On failure, formats the same template with "unknown" as the name and an empty code.
        return resources.getString(
            R.string.device_string,
            "unknown",
            "",
            Build.VERSION.RELEASE,
            Build.MANUFACTURER,
            Build.MODEL,
            typeOfDevice
        )
    }
    return resources.getString(
        R.string.device_string,
        appVersionName,
        appVersionCode,
        Build.VERSION.RELEASE,
        Build.MANUFACTURER,
        Build.MODEL,
        typeOfDevice
    )
}

/**
 * Keeps the resource text whole if it contains "tablet", otherwise returns "mobile"; for example
 * "phone" gives "mobile".
 */
private fun Context.deviceTypeOf(string: String): String {
    if (string.contains("tablet")) {
        return string
    }
    return MOBILE
}

private val Context.typeOfDevice: String
    get() = deviceTypeOf(resources.getString(R.string.type_of_device))

private const val MOBILE = "mobile"

private const val TABLET = "tablet"
