/*
 * Wraps one SharedPreferences store with typed getters and setters for settings, credentials,
 * subscription state and counters. Keys come in three forms: fixed global names, login and
 * password names suffixed with a lowercased language, and names scoped by buildKey to the current
 * login and language. buildKey reads getLogin, so scoped settings follow whichever login is saved
 * for the current language; with none saved they share an entry under an empty login. Every write
 * goes through apply, which updates the in-memory map at once and persists in the background, so a
 * getter called right after its setter sees the new value.
 */
package com.telnezo.jp.data

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

import com.telnezo.jp.MainLogic
import com.telnezo.jp.R
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.axive.StringUtils

import java.util.Locale

class Preferences(
    private val sharedPreferences: SharedPreferences,
    private val context: Context,
    private val mainLogic: MainLogic
) {

    /**
     * Not stored here; each read asks mainLogic.
     */
    val deviceString: String
        get() = mainLogic.deviceString

    /**
     * Returns an empty string when nothing was saved; the non-null default is what makes the !!
     * hold.
     */
    val key: String
        get() = sharedPreferences.getString(KEY, "")!!

    /**
     * When unset, the default is the text of the R.string.auto resource, resolved through context
     * on each read.
     */
    val language: String
        get() = sharedPreferences.getString(LANGUAGE, context.getString(R.string.auto))!!

    /**
     * These strings are the names stored on the device; changing one leaves the old entry unread
     * and the getter falls back to its default.
     */
    companion object {
        const val IS_ALREADY_RATED = "com.telnezo.jp.alreadyRated"
        const val IS_USED_CONFIG = "com.telnezo.jp.is_auto_play_audio"
        const val IS_AUTO_PLAY_DIALOG = "com.telnezo.jp.is_auto_play_dialog"
        const val IS_AUTO_PLAY_REVIEW = "com.telnezo.jp.is_auto_play_review"
        const val IS_EMAIL_VERIFIED = "com.telnezo.jp.is_email_verified"
        const val IS_KANA_ENABLED = "com.telnezo.jp.kana_enabled"
        const val FOLLOW_DIALOG = "com.telnezo.jp.follow_dialog"
        const val IS_ROMAJI_ENABLED = "com.obvefen.obvefen101.Romaji_enabled"
        const val IS_STORE_LESSONS_IN_INTERNAL_STORAGE = "com.telnezo.jp.is_store_lessons_in_internal_storage"
        const val KEY = "com.telnezo.jp.getKey"
        const val LANGUAGE = "com.telnezo.jp.getLanguage"
        const val LOGIN = "com.telnezo.jp.login"
        const val MEMBER_ID = "com.telnezo.jp.member_id"
        const val MT_MESSAGE = "com.telnezo.jp.mt_message"
        const val PASSWORD = "com.telnezo.jp.password"
        const val NUMBER = "com.telnezo.jp.getNumberOfStarts"
        const val HOURLY_PASSED_TIME = "com.telnezo.jp.hourly_passed_time"
        const val STATUS = "com.telnezo.jp.status"
        const val SUBSCRIPTION_DETAIL = "com.telnezo.jp.subscription"
        const val TEMP_LOGIN = "com.telnezo.jp.temp_login"
        const val TEMP_LEVEL = "com.telnezo.jp.temp_level"
        const val TEMP_PASSWORD = "com.telnezo.jp.temp_password"
        const val TEMP_WOTD = "com.telnezo.jp.temp_wotd"
        const val TEXT_SCALE = "com.telnezo.jp.text_scale"
        const val KEEP_SCREEN_ON = "com.telnezo.jp.keep_screen_on"
    }

    /**
     * Example: language "JA" stores under "com.telnezo.jp.login.ja"; a blank language stores under
     * the bare LOGIN name. The default argument is read from mainLogic at call time.
     */
    fun setLogin(login: String, language: String = mainLogic.currentLanguage) {
        val key = if (StringUtils.isNotBlank(language)) LOGIN + "." + language.toLowerCase(
            Locale.getDefault()
        ) else LOGIN
        val editor: Editor = sharedPreferences.edit()
        editor.putString(key, login)
        editor.apply()
    }

    /**
     * Uses the same key scheme as setLogin, so getPassword with the same language finds the value.
     */
    fun setPassword(password: String, language: String = mainLogic.currentLanguage) {
        val key = if (StringUtils.isNotBlank(language)) PASSWORD + "." + language.toLowerCase(
            Locale.getDefault()
        ) else PASSWORD
        val editor: Editor = sharedPreferences.edit()
        editor.putString(key, password)
        editor.apply()
    }

    /**
     * Returns an empty string when no login is saved for that language. buildKey calls this with
     * the default language.
     */
    fun getLogin(language: String = mainLogic.currentLanguage): String {
        val key = if (StringUtils.isNotBlank(language)) LOGIN + "." + language.toLowerCase(
            Locale.getDefault()
        ) else LOGIN
        return sharedPreferences.getString(key, "")!!
    }

    fun getPassword(language: String = mainLogic.currentLanguage): String {
        val key = if (StringUtils.isNotBlank(language)) PASSWORD + "." + language.toLowerCase(
            Locale.getDefault()
        ) else PASSWORD
        return sharedPreferences.getString(key, "")!!
    }

    // Scopes a key to the current login and the current app language
    private fun buildKey(source: String): String {
        // Example: source "com.telnezo.jp.follow_dialog", login "a@b", language "ja" gives
        // "com.telnezo.jp.follow_dialog_a@b_ja". Switching login or language reads a different entry,
        // so getters fall back to their defaults. The language is not lowercased here, unlike the
        // login and password keys.
        return source + "_" + getLogin() + "_" + mainLogic.currentLanguage
    }

    /**
     * Writes false, so isFollowDialog, whose default is true, reports false for this login and
     * language only.
     */
    fun resetFollowDialog() {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(buildKey(FOLLOW_DIALOG), false)
        editor.apply()
    }

    /**
     * Global key, shared by every login and language.
     */
    fun setAlreadyRated(alreadyRated: Boolean) {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(IS_ALREADY_RATED, alreadyRated)
        editor.apply()
    }

    /**
     * Stored under IS_USED_CONFIG, the same scoped key isAutoPlayAudio reads.
     */
    fun setAutoPlayAudio(value: Boolean) {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(buildKey(IS_USED_CONFIG), value)
        editor.apply()
        Log.write("New isAutoPlayAudio set: \"$value\"", "IL101")
    }

    fun setAutoPlayDialog(value: Boolean) {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(buildKey(IS_AUTO_PLAY_DIALOG), value)
        editor.apply()
        Log.write("New isAutoPlayDialog set: \"$value\"", "IL101")
    }

    fun setAutoPlayReview(value: Boolean) {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(buildKey(IS_AUTO_PLAY_REVIEW), value)
        editor.apply()
        Log.write("New isAutoPlayReview set: \"$value\"", "IL101")
    }

    fun setEmailVerified(value: Boolean) {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(buildKey(IS_EMAIL_VERIFIED), value)
        editor.apply()
    }

    fun setStoreLessonsInInternalStorage(value: Boolean) {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(buildKey(IS_STORE_LESSONS_IN_INTERNAL_STORAGE), value)
        editor.apply()
    }

    fun setKanaEnabled(isKanaEnabled: Boolean) {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(buildKey(IS_KANA_ENABLED), isKanaEnabled)
        editor.apply()
    }

    /**
     * Global, unlike textScale, which is scoped per login and language.
     */
    fun setKeepScreenOn(isKeepScreenOn: Boolean) {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(KEEP_SCREEN_ON, isKeepScreenOn)
        editor.apply()
    }

    /**
     * Overwrites the single global KEY entry read by the key property.
     */
    fun setKey(key: String) {
        val editor: Editor = sharedPreferences.edit()
        editor.putString(KEY, key)
        editor.apply()
    }

    /**
     * Only the LANGUAGE entry changes; buildKey scopes by mainLogic.currentLanguage, not by this
     * stored value.
     */
    fun setLanguage(language: String) {
        val editor: Editor = sharedPreferences.edit()
        editor.putString(LANGUAGE, language)
        editor.apply()
        Log.write("New getLanguage set: \"$language\"", "IL101")
    }

    fun setMemberId(memberId: String) {
        val editor: Editor = sharedPreferences.edit()
        editor.putString(MEMBER_ID, memberId)
        editor.apply()
    }

    fun setMtMessage(message: String) {
        val editor: Editor = sharedPreferences.edit()
        editor.putString(buildKey(MT_MESSAGE), message)
        editor.apply()
    }

    /**
     * Stored as a string and scoped, so each login and language keeps its own value.
     */
    fun setHourlyPassedTime(passedTime: String) {
        val editor: Editor = sharedPreferences.edit()
        editor.putString(buildKey(HOURLY_PASSED_TIME), passedTime)
        editor.apply()
    }

    fun setRomajiEnabled(isRomajiEnabled: Boolean) {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(buildKey(IS_ROMAJI_ENABLED), isRomajiEnabled)
        editor.apply()
    }

    /**
     * The old value is read before writing so that only a real change is logged. Example: "free"
     * to "premium" logs; "premium" to "premium" does not.
     */
    fun setStatus(subscriptionStatus: String) {
        val str = status
        val editor: Editor = sharedPreferences.edit()
        editor.putString(STATUS, subscriptionStatus)
        editor.apply()
        if (str != subscriptionStatus) {
            val message = "New subscription status: \"$subscriptionStatus\""
            Log.log(4, "IL101", message)
        }
    }

    /**
     * Same read, write, then compare pattern as setStatus, on the global SUBSCRIPTION_DETAIL key.
     */
    fun setSubscription(subscriptionType: String) {
        val str: String = subscription
        val editor: Editor = sharedPreferences.edit()
        editor.putString(SUBSCRIPTION_DETAIL, subscriptionType)
        editor.apply()
        if (str != subscriptionType) {
            val message = "New subscription type: \"$subscriptionType\""
            Log.log(4, "IL101", message)
        }
    }

    /**
     * The temp values are global, not scoped to a login or language.
     */
    fun setTempLogin(tempLogin: String) {
        val editor: Editor = sharedPreferences.edit()
        editor.putString(TEMP_LOGIN, tempLogin)
        editor.apply()
    }

    fun setTempLevel(tempLevel: String) {
        val editor: Editor = sharedPreferences.edit()
        editor.putString(TEMP_LEVEL, tempLevel)
        editor.apply()
    }

    fun setTempPassword(tempPassword: String) {
        val editor: Editor = sharedPreferences.edit()
        editor.putString(TEMP_PASSWORD, tempPassword)
        editor.apply()
    }

    /**
     * Global boolean; no getter for it appears in this class.
     */
    fun setTempWotd(isTempWotd: Boolean) {
        val editor: Editor = sharedPreferences.edit()
        editor.putBoolean(TEMP_WOTD, isTempWotd)
        editor.apply()
    }

    /**
     * Scoped per login and language; textScale reads it back with a default of 1.0f.
     */
    fun setTextScale(textScale: Float) {
        val editor: Editor = sharedPreferences.edit()
        editor.putFloat(buildKey(TEXT_SCALE), textScale)
        editor.apply()
    }

    val isKeepScreenOn: Boolean
        get() = sharedPreferences.getBoolean(KEEP_SCREEN_ON, false)

    val memberId: String
        get() = sharedPreferences.getString(MEMBER_ID, "")!!

    /**
     * The null default plus the elvis gives the same empty-string result as the other string
     * getters.
     */
    val mtMessage: String
        get() = sharedPreferences.getString(buildKey(MT_MESSAGE), null) ?: ""


    /**
     * Defaults to 0 and is written only by incrementNumberOfStarts.
     */
    val numberOfStarts: Int
        get() = sharedPreferences.getInt(NUMBER, 0)

    val hourlyPassedTime: String
        get() = sharedPreferences.getString(buildKey(HOURLY_PASSED_TIME), "")!!


    /**
     * setStatus reads this before writing to detect a change.
     */
    val status: String
        get() = sharedPreferences.getString(STATUS, "")!!

    val subscription: String
        get() = sharedPreferences.getString(SUBSCRIPTION_DETAIL, "")!!

    val tempLogin: String
        get() = sharedPreferences.getString(TEMP_LOGIN, "")!!

    val tempLevel: String
        get() = sharedPreferences.getString(TEMP_LEVEL, "")!!


    val tempPassword: String
        get() = sharedPreferences.getString(TEMP_PASSWORD, "")!!


    /**
     * 1.0f is returned for any login and language with no saved scale.
     */
    val textScale: Float
        get() = sharedPreferences.getFloat(buildKey(TEXT_SCALE), 1.0f)


    val isAlreadyRated: Boolean
        get() = sharedPreferences.getBoolean(IS_ALREADY_RATED, false)

    /**
     * The scoped boolean getters below default to true, so a new login or language starts with
     * these options on. The exception is isStoreLessonsInInternalStorage, which defaults to false.
     */
    val isAutoPlayAudio: Boolean
        get() = sharedPreferences.getBoolean(buildKey(IS_USED_CONFIG), true)

    val isAutoPlayDialog: Boolean
        get() = sharedPreferences.getBoolean(buildKey(IS_AUTO_PLAY_DIALOG), true)

    val isAutoPlayReview: Boolean
        get() = sharedPreferences.getBoolean(buildKey(IS_AUTO_PLAY_REVIEW), true)

    /**
     * A missing entry reads as verified.
     */
    val isEmailVerified: Boolean
        get() = sharedPreferences.getBoolean(buildKey(IS_EMAIL_VERIFIED), true)

    val isKanaEnabled: Boolean
        get() = sharedPreferences.getBoolean(buildKey(IS_KANA_ENABLED), true)

    /**
     * Reads true until resetFollowDialog writes false for the current scope.
     */
    val isFollowDialog: Boolean
        get() = sharedPreferences.getBoolean(buildKey(FOLLOW_DIALOG), true)

    val isRomajiEnabled: Boolean
        get() = sharedPreferences.getBoolean(buildKey(IS_ROMAJI_ENABLED), true)

    /**
     * Defaults to false, so lessons are not marked for internal storage until the setter stores
     * true.
     */
    val isStoreLessonsInInternalStorage: Boolean
        get() = sharedPreferences.getBoolean(buildKey(IS_STORE_LESSONS_IN_INTERNAL_STORAGE), false)

    /**
     * Reads the stored count, adds one and writes it back. Example: stored 4 becomes 5; an unset
     * count reads 0 and becomes 1.
     */
    fun incrementNumberOfStarts() {
        // The local shadows the property, whose getter supplies the starting value.
        var numberOfStarts = numberOfStarts
        val editor: Editor = sharedPreferences.edit()
        editor.putInt(NUMBER, ++numberOfStarts)
        editor.apply()
    }
}
