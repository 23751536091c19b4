/*
 * Contract for account authentication and registration, mostly as suspend functions, with one
 * RxJava Single for changing the password.
 */
package com.telnezo.jp.domain.services.account

import com.telnezo.jp.domain.data.network.responses.ChangePasswordResponse
import com.telnezo.jp.domain.data.network.responses.CheckEmailAvailable
import com.telnezo.jp.domain.data.network.responses.levels.LevelInfo
import com.telnezo.jp.domain.models.session.Login
import io.reactivex.Single
import java.util.concurrent.TimeoutException

interface AuthService {
    suspend fun checkEmailAvailable(email: String): CheckEmailAvailable?
    suspend fun getLevelsInfo(): List<LevelInfo>
    /**
     * Logs in with a key; login with a name and password goes through suspendLogin instead.
     */
    suspend fun login(key: String): Login
    suspend fun loginSocialNetworks(source: String, idToken: String): Login
    fun logout()
    /**
     * Both registration calls declare TimeoutException for Java callers, and both return a
     * nullable String.
     */
    @Throws(TimeoutException::class)
    suspend fun register(email: String, level: String, password: String): String?
    @Throws(TimeoutException::class)
    suspend fun registerSocialNetwork(source: String, level: String, idToken: String): String?
    suspend fun suspendLogin(login: String, password: String): Login
    fun clearPassword()
    fun saveSubscriptionTypeAfterSubscribe(inAppBillingsSubscriptionId: String)
    /**
     * This is the only Rx-based call here, so callers must subscribe to the returned Single to get
     * the result.
     */
    fun changePassword(key: String, oldPassword: String, newPassword: String): Single<ChangePasswordResponse>
}
