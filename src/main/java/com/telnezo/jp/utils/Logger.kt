package com.telnezo.jp.utils

/**
 * Logging contract of the app; ProdLogger sends every call to Log.
 */
interface Logger {
    fun logException(message: String, exception: Throwable)

    fun logException(exception: Throwable)

    fun log(priority: Int, tag: String = TAG, message: String)

    fun log(message: String)

    fun warn(message: String, tag: String = TAG)

    fun info(message: String, tag: String = TAG)

    fun error(message: String, tag: String = TAG)

    fun debug(message: String, tag: String = TAG) = log(android.util.Log.DEBUG, tag, message)

    fun warning(message: String, tag: String = TAG) = warn(message, tag)

    fun e(message: String, tag: String = TAG) = error(message, tag)

    companion object {
        const val TAG = "IL101"
    }
}
