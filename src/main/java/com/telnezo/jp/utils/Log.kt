/*
 * Static logging front end that sends user ids, exceptions and messages to Firebase Crashlytics
 * when useCrashlytics() is true, and to Android logcat otherwise. Each method checks that flag
 * itself, so routing is decided per call. warn, info and error all funnel into log(priority, tag,
 * message).
 */
package com.telnezo.jp.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

class Log {
    companion object {

        const val DEVELOP_BUILD_TYPE = "develop"

        fun setUserId(login: String) {
            if (useCrashlytics())
                FirebaseCrashlytics.getInstance().setUserId(login)
        }

        fun logException(exception: Throwable) {
            if (useCrashlytics())
                FirebaseCrashlytics.getInstance().recordException(exception)
            else {
                android.util.Log.e(DEVELOP_BUILD_TYPE, exception.message ?: "Empty error message")
                exception.printStackTrace()
            }
        }

        /**
         * Writes the message as an ERROR log first, then records the exception. Without
         * Crashlytics, only the message reaches logcat.
         */
        fun logException(message: String, exception: Throwable) {
            error(message)
            if (useCrashlytics())
                FirebaseCrashlytics.getInstance().recordException(exception)
        }

        fun log(priority: Int, tag: String = "IL101", message: String) {
            if (useCrashlytics())
                // Formats the line as priority/tag: message; an ERROR message under the default
                // tag becomes "6/IL101: message".
                FirebaseCrashlytics.getInstance().log("$priority/$tag: $message")
            else {
                // Only ERROR, WARN and INFO reach logcat; any other priority, such as DEBUG, is
                // dropped.
                when (priority) {
                    android.util.Log.ERROR -> android.util.Log.e(tag, message)
                    android.util.Log.WARN -> android.util.Log.w(tag, message)
                    android.util.Log.INFO -> android.util.Log.i(tag, message)
                }
            }
        }

        fun log(message: String) {
            if (useCrashlytics())
                FirebaseCrashlytics.getInstance().log(message)
            else
                android.util.Log.i(DEVELOP_BUILD_TYPE, message)
        }

        fun warn(message: String, tag: String = "IL101") =
            log(android.util.Log.WARN, tag, message)

        fun info(message: String, tag: String = "IL101") =
            log(android.util.Log.INFO, tag, message)

        fun error(message: String, tag: String = "IL101") =
            log(android.util.Log.ERROR, tag, message)
    }
}
