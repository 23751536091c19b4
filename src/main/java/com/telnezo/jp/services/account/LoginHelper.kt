/*
 * Turns the server's error text from a login response into a typed exception, holding the services
 * that login work uses. Only the first error string is read. It is sorted by substring into an
 * exception type, and the result is null when the response carries no error.
 */
package com.telnezo.jp.services.account

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.domain.data.network.responses.LoginResponse
import com.telnezo.jp.domain.exceptions.BrutForceLoginException
import com.telnezo.jp.domain.exceptions.LoginOrPasswordIsIncorrectException
import com.telnezo.jp.domain.exceptions.ServerSiteException
import com.telnezo.jp.domain.ilEvents.EventsOwner
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.settings.NotificationSettings
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger

/**
 * The class keeps no mutable state of its own; every collaborator is passed in except the
 * notification settings.
 */
class LoginHelper(
    private val eventsOwner: EventsOwner,
    private val internetConnectionService: InternetConnectionService,
    private val wordBankLogger: WBLogger,
    private val logTracker: LogTracker,
    private val account: AccountManager
) : CloudRepository {

    /**
     * Resolved from the application component on first access rather than at construction, so
     * building this helper does not touch the application instance.
     */
    private val notificationSettings: NotificationSettings by lazy {
        InnovativeApplication.instance.component.notificationSettings
    }

    // Maps the first server error message to a matching exception, or null when there is none.
    private fun validateLoginResponse(response: LoginResponse): Exception? {
        // A null error list, an empty list, or a null or empty first message all lead to the early
        // null return.
        val error = response.errors?.firstOrNull()
        if (error.isNullOrEmpty()) return null
        // Branches are checked top to bottom with case-sensitive substring matches, so a message
        // containing both "invalid login" and "too many requests" becomes an incorrect-credentials
        // exception.
        return when {
            error.contains("invalid login") -> {
                LoginOrPasswordIsIncorrectException()
            }

            error.contains("internal server error") -> {
                ServerSiteException(error)
            }

            // The infix `or` evaluates both contains calls, but the Boolean result equals that of
            // `||`.
            error.contains("please wait") or error.contains("too many requests") -> {
                BrutForceLoginException(error)
            }
            else -> Exception(error)
        }
    }

}
