package com.telnezo.jp.utils

import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

/**
 * Writes the account, subscription, language, device and connection of the session as Crashlytics
 * custom keys.
 */
class ProductionKeysLogger(
    private val account: Account,
    private val buildSettings: BuildSettings,
    private val language: Language,
    private val internetConnectionService: InternetConnectionService
) : SessionKeysLogger {

    override fun sendSessionKeys() {
        Log.setUserId(account.login)
        logsSetString("member_id", account.memberId)
        logsSetString("language", language.name)
        logsSetString("device", buildSettings.getDeviceString())
        logsSetString("subscription_type", account.subscriptionType)
        logsSetString("subscription_status", account.subscriptionStatus)
        logsSetString("subscription_origin", account.subscriptionOrigin)
        logsSetBool("has_basic", account.subscriptionHasBasic)
        logsSetBool("has_premium", account.subscriptionHasPremium)
        logsSetBool("has_premium_plus", account.subscriptionHasPremiumPlus)
        logsSetBool("email_verified", account.isEmailVerified)
        logsSetBool("internet_available", internetConnectionService.isInternetAvailable())
    }
}
