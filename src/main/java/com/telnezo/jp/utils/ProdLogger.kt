/*
 * Implements Logger by forwarding each call unchanged to Log's companion, so code holding a Logger
 * gets Log's Crashlytics or logcat routing. The class is open, so subclasses can override single
 * methods.
 */
package com.telnezo.jp.utils

open class ProdLogger : Logger {
    override fun logException(message: String, exception: Throwable) {
        // This overload also writes the message as an error log before recording the exception.
        Log.logException(message, exception)
    }

    override fun logException(exception: Throwable) {
        Log.logException(exception)
    }

    override fun log(priority: Int, tag: String, message: String) {
        Log.log(priority, tag, message)
    }

    override fun log(message: String) {
        Log.log(message)
    }

    override fun warn(message: String, tag: String) {
        Log.warn(message, tag)
    }

    override fun info(message: String, tag: String) {
        Log.info(message, tag)
    }

    override fun error(message: String, tag: String) {
        Log.error(message, tag)
    }
}
