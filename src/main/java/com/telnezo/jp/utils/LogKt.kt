/*
 * Top-level helpers that attach custom key-value pairs to Crashlytics reports, converting numbers
 * and booleans to strings first. useCrashlytics is the switch that Log consults on every call.
 */
@file:JvmName("LogKt")

package com.telnezo.jp.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun logsSetInt(key: String, value: Int) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value.toString())
}

fun logsSetDouble(key: String, value: Double) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value.toString())
}

fun logsSetString(key: String, value: String) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
}
fun logsSetBool(key: String, value: Boolean) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value.toString())
}
fun logsSetFloat(key: String, value: Float) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value.toString())
}
/**
 * Always true, so Log never takes its logcat branches.
 */
fun useCrashlytics() = true
