/*
 * Handles sign-in, registration, logout, password change and subscription bookkeeping by calling
 * the network API and writing the results into the account manager. The suspend login, email and
 * level calls are wrapped in makeRequest with the connectivity service, while the register calls
 * and changePassword check connectivity themselves and signal being offline with a
 * TimeoutException. Each successful login goes through setAccountData, which stores member id, key
 * and login, starts the logs, fires LOGIN and subscribes the assignment observer. Logout clears
 * those fields and disposes that observer, and both paths can refresh the dependency components.
 * Registration replies arrive as plain text and are parsed by setNewAccount.
 */
package com.telnezo.jp.services.account

import android.annotation.SuppressLint
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.data.response.MyAssignmentsUpdate
import com.telnezo.jp.di.firebaseNotificationsService.FirebaseNotificationsComponent
import com.telnezo.jp.di.myTeacher.MyTeacherComponent
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.ChangePasswordResponse
import com.telnezo.jp.domain.data.network.responses.CheckEmailAvailable
import com.telnezo.jp.domain.data.network.responses.levels.LevelInfo
import com.telnezo.jp.domain.ilEvents.EventsOwner
import com.telnezo.jp.domain.ilEvents.ILEvent
import com.telnezo.jp.domain.models.session.Login
import com.telnezo.jp.domain.purchases.utils.SubscriptionIdUtils
import com.telnezo.jp.domain.services.account.AuthService
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.settings.NotificationSettings
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger
import com.telnezo.jp.services.my_assignment.MyAssignmentEventsObserver
import com.telnezo.jp.utils.Log
import io.reactivex.Single
import java.util.concurrent.TimeoutException

class AuthServiceImpl constructor(
    private val innovativeAPI: InnovativeAPI,
    private val eventsOwner: EventsOwner,
    private val internetConnectionService: InternetConnectionService,
    private val wordBankLogger: WBLogger,
    private val logTracker: LogTracker,
    private val account: AccountManager,
    private val notificationSettings: NotificationSettings
) : AuthService, CloudRepository {
    override suspend fun checkEmailAvailable(email: String): CheckEmailAvailable? =
        makeRequest(internetConnectionService) {
            innovativeAPI.isEmailExists(email)
        }

    override suspend fun getLevelsInfo(): List<LevelInfo> = makeRequest(internetConnectionService) {
        innovativeAPI.levelsInfo()
    }

    override fun logout() {
        // With no stored key the components are refreshed here and again at the end of logout, so
        // they are refreshed twice in that case.
        if (account.key.isEmpty()) {
            InnovativeApplication.instance.refreshDependencies()
            FirebaseNotificationsComponent.refresh()
            MyTeacherComponent.refresh()

            MyAssignmentsUpdate
        }

        // clear Account Data
        eventsOwner.onEvent(ILEvent.LOGOUT)
        Log.info("Logout.")
        // Clearing starts only after LOGOUT has been sent, so listeners to that event could still
        // read the old key and member id.
        account.setKey("")
        account.setPassword("")
        account.setSubscriptionStatus(Subscription.Status.NONE)
        account.setSubscriptionType(Subscription.Type.NONE)
        account.setMemberId("")
        account.setCurrentSubscription(null)
        account.setCurrentGoogleSubscription(null)
        logTracker.destroyLog()
        wordBankLogger.clear()

        // This refresh runs after the clearing, so anything these components read from the account
        // at this point gets the emptied values.
        InnovativeApplication.instance.refreshDependencies()
        FirebaseNotificationsComponent.refresh()
        MyTeacherComponent.refresh()

        // Counterpart of the subscribe call at the end of setAccountData.
        MyAssignmentEventsObserver.dispose()
    }

    override fun clearPassword() {
        account.setPassword("")
    }

    override suspend fun login(key: String): Login {
        // A returned Login is passed to setAccountData, which stores the credentials and fires
        // LOGIN.
        val login = makeRequest(internetConnectionService) {
            innovativeAPI.login(key)
        }
        if (login != null) {
            setAccountData(login)
        }
        return login
    }

    override suspend fun loginSocialNetworks(source: String, idToken: String): Login {
        val login = makeRequest(internetConnectionService) {
            innovativeAPI.loginSocialNetworks(source, idToken)
        }
        if (login != null) {
            setAccountData(login)
        }
        return login
    }

    /**
     * Sends a login name and password instead of a key, and its result is handled the same way as
     * in login.
     */
    override suspend fun suspendLogin(login: String, password: String): Login {
        val result = makeRequest(internetConnectionService) {
            innovativeAPI.suspend_login(login, password)
        }
        if (result != null) {
            setAccountData(result)
        }
        return result
    }

    @SuppressLint("CheckResult")
    override fun changePassword(
        key: String,
        oldPassword: String,
        newPassword: String
    ): Single<ChangePasswordResponse> {
        // When offline, no request is made and the returned Single simply fails with a
        // TimeoutException.
        return if (internetConnectionService.isInternetAvailable()) {
            // The event is sent when the Single is built, before anyone subscribes, so it fires
            // even if the request later fails.
            eventsOwner.onEvent(ILEvent.PRE_PASSWORD_CHANGED)
            innovativeAPI.changePassword(key, oldPassword, newPassword)
                .doOnSuccess { changePasswordResponse: ChangePasswordResponse? -> }
        } else {
            Single.error(TimeoutException())
        }
    }

    /**
     * SubscriptionIdUtils maps the store subscription id to a Subscription.Type, the status
     * becomes ACTIVE, and BUY_SUBSCRIPTION is fired afterwards.
     */
    override fun saveSubscriptionTypeAfterSubscribe(inAppBillingsSubscriptionId: String) {
        account.setSubscriptionType(
            SubscriptionIdUtils.getSubscriptionTypeFromSubscriptionId(inAppBillingsSubscriptionId))
        account.setSubscriptionStatus(Subscription.Status.ACTIVE)
        eventsOwner.onEvent(ILEvent.BUY_SUBSCRIPTION)
    }

    override suspend fun register(email: String, level: String, password: String): String? {
        // The raw body text is handed to setNewAccount, which returns null on success or the
        // server's error text.
        if (internetConnectionService.isInternetAvailable()) {
            val response = innovativeAPI.register(email, level, password)
            return setNewAccount(response.body()?.string())
        } else {
            throw TimeoutException()
        }
    }

    @SuppressLint("CheckResult")
    override suspend fun registerSocialNetwork(
        source: String,
        level: String,
        idToken: String
    ): String? {
        if (internetConnectionService.isInternetAvailable()) {
            val result = innovativeAPI.registerSocialNetworks(source, level, idToken)
            return setNewAccount(result.body()?.string())
        }
        throw TimeoutException()
    }

    // The response is "true,<login>" on success, otherwise "false,<error message>".
    private fun setNewAccount(response: String?): String? {
        // Because contains is used, "true," may appear anywhere; for "true,user42" the login
        // becomes "user42", and password, key and member id are cleared. A null body throws
        // TimeoutException, the same as being offline.
        val errorMessage: String?
        if (response != null) {
            if (response.contains("true,")) {
                account.setLogin(
                    response.substring(response.indexOf("true,") + "true,".length))
                account.setPassword("")
                account.setKey("")
                clearMemberId()
                eventsOwner.onEvent(ILEvent.REGISTER)
                errorMessage = null
            } else {
                errorMessage = getErrorMessage(response)
            }
        } else throw TimeoutException()
        return errorMessage
    }

    private fun getErrorMessage(response: String): String {
        // For "false,Email taken" this returns "Email taken"; if "false," is absent, indexOf gives
        // -1, start becomes 5 and the text from index 5 is returned.
        val start = response.indexOf("false,") + "false,".length
        return response.substring(start)
    }

    private fun setAccountData(data: Login) {
        // This must be computed before setKey and setLogin, since after those writes the
        // comparison would always find no change.
        val isUserDataChanged: Boolean = isUserDataChanged(data)
        val memberId = data.subscription?.memberId
        // Throws a NullPointerException if the reply has no subscription or member id.
        account.setMemberId(memberId!!)
        account.setKey(data.key!!)
        account.setLogin(data.login!!)
        account.setPassword("")
        logTracker.initLog(true)
        // Locks on this service so that two logins on the same instance do not run these
        // initialisations at the same time.
        synchronized(this) {
            wordBankLogger.init()
            notificationSettings.update()
        }
        eventsOwner.onEvent(ILEvent.LOGIN)
        // Components are rebuilt only when the key or login differs from what was stored before
        // this login.
        if (isUserDataChanged) {
            refreshComponents()
        }
        MyAssignmentEventsObserver.subscribe()
    }

    private fun clearMemberId() {
        // Besides the member id, this also tears down the log tracker and the word bank logger.
        Log.info("Clear Member ID.")
        account.setMemberId("")
        logTracker.destroyLog()
        wordBankLogger.destroy()
    }

    private fun isUserDataChanged(data: Login): Boolean {
        return data.key != account.key || data.login != account.login
    }

    private fun refreshComponents() {
        InnovativeApplication.instance.refreshDependencies()
        FirebaseNotificationsComponent.refresh()
        MyTeacherComponent.refresh()
    }
}
