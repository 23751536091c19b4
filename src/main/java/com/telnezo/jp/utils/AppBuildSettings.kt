/*
 * Implements BuildSettings by reading package info once at construction and returning the cached
 * strings; the device string and full version come from the Context extensions in BuildSettingsKt,
 * and the Amazon check always returns false.
 */
package com.telnezo.jp.utils

import android.content.Context

class AppBuildSettings(context: Context) : BuildSettings {
        private val deviceString: String = context.getDeviceString()
        private val appVersion: String = context.getAppVersion()
        private val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        @Suppress("DEPRECATION")
        private val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()

    override fun getDeviceString(): String {
        return deviceString
    }

    override fun getFullAppVersion(): String {
        return appVersion
    }

    override fun getVersionCode(): String {
        return versionCode
    }

    override fun isBuildForAmazon(): Boolean {
        return false
    }
}
