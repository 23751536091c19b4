/*
 * Turns a login failure into a message for the user. CloudRepository's connection exception maps
 * to the no-internet string. Any other error is classified by case-insensitive substrings of its
 * message.
 */
package com.telnezo.jp.presentation.screens.login

import android.content.res.Resources
import com.telnezo.jp.R
import com.telnezo.jp.core.data.CloudRepository

class LoginHelper {
    companion object {
        fun validateLoginErrors(error: Throwable, resources: Resources): String {
            return if (error is CloudRepository.InternetConnectionException) {
                resources.getString(R.string.error_no_internet_connection)
            } else {
                validateResponseHasErrorsException(error.message, resources)
            }
        }

        private fun validateResponseHasErrorsException(error: String?, resources: Resources): String {
            // Branches are tried in order, so a message containing both "empty" and "internal
            // server error" yields "invalid login". A null message or unmatched text gives the
            // unknown-error string.
            return when {
                error == null -> {
                    resources.getString(R.string.error_unknown_error_occurred)
                }
                error.contains("invalid login", ignoreCase = true) || error.contains("empty", ignoreCase = true) -> {
                    "invalid login"
                }
                error.contains("internal server error", ignoreCase = true) -> {
                    resources.getString(R.string.internal_server_error)
                }
                error.contains("please wait", ignoreCase = true) || error.contains("too many requests", ignoreCase = true) -> {
                    resources.getString(R.string.pleases_wait_error)
                }
                else -> {
                    resources.getString(R.string.error_unknown_error_occurred)
                }
            }

        }
    }
}
