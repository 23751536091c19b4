/*
 * Build and device details that callers read as strings, plus an Amazon flag.
 */
package com.telnezo.jp.utils

interface BuildSettings {

    fun getDeviceString(): String
    fun getFullAppVersion(): String
    fun getVersionCode(): String
    fun isBuildForAmazon(): Boolean
}
