/*
 * Wraps one SharedPreferences instance as a typed settings store. Each public getter or setter
 * names a key from the companion object and passes it through the private get and set helpers,
 * which pick the platform call from the runtime type of the default or value. Keys are either
 * global or per account. Per-account keys are rebuilt on every access from the login currently
 * saved for the constructor's language, so saving a different login changes which per-account
 * values are seen. Writes go through apply, so later reads on this instance see them at once; the
 * rate-event callback is held only in memory.
 */
package com.telnezo.jp.core.data

import android.content.SharedPreferences
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.StringUtils
import java.util.Locale

/**
 * language sets both the suffix of the login and password keys and the last part of every
 * per-account key. It is fixed for the object's lifetime, so one instance reads only that
 * language's account data unless a languageName is passed explicitly.
 */
class Preferences(
	private val sharedPreferences: SharedPreferences,
	private val language: Language,
	private val logger: Logger
) {
	
	/**
	 * Never persisted. It starts as a no-op and is replaced, not added to, by
	 * setRateEventCountCallback, so only the last registered callback runs.
	 */
	private var rateEventCountCallback: () -> Unit = {}
	
	/**
	 * The branch is chosen by the runtime type of default, so the default must have the stored
	 * type. An Int default calls getInt, and if that key holds a String the platform getter throws
	 * ClassCastException, which is not caught here. isIndividualForAccount defaults to true, so
	 * callers that omit it read a per-account key.
	 */
	private fun <T> get(prefs: SharedPreferences, field: String, default: T, isIndividualForAccount: Boolean = true): T {
		val fieldName = propName(isIndividualForAccount, field)
		
		// Any default that is not one of the five scalar types goes to getStringSet with a null
		// default, so a missing key yields null there.
		val res = when (default) {
			is String -> prefs.getString(fieldName, default)
			is Boolean -> prefs.getBoolean(fieldName, default)
			is Int -> prefs.getInt(fieldName, default)
			is Float -> prefs.getFloat(fieldName, default)
			is Long -> prefs.getLong(fieldName, default)
			else -> prefs.getStringSet(fieldName, null)
		}
		
		// The elvis turns that null into the caller's default. The cast to T is unchecked, so the
		// result type rests on the default matching what was stored.
		return res as T ?: default
	}
	
	/**
	 * Mirrors get: the put call is chosen by data's runtime type and the key by propName. A value
	 * of any other type matches no branch, so apply runs on an empty edit and nothing changes.
	 * Exceptions thrown while building the key or editing are logged and swallowed, so callers
	 * never learn that a write failed.
	 */
	private fun <T> set(
		prefs: SharedPreferences,
		field: String,
		data: T,
		isIndividualForAccount:
		Boolean = true
	) {
		try {
			val editor: SharedPreferences.Editor = prefs.edit()
			val fieldName = propName(isIndividualForAccount, field)
			when (data) {
				is String -> editor.putString(fieldName, data)
				is Boolean -> editor.putBoolean(fieldName, data)
				is Int -> editor.putInt(fieldName, data)
				is Float -> editor.putFloat(fieldName, data)
				is Long -> editor.putLong(fieldName, data)
				is Set<*> -> editor.putStringSet(fieldName, data as Set<String>)
			}
			// apply updates the in-memory map at once and writes to disk in the background, so a
			// following get sees the new value before it reaches disk.
			editor.apply()
		} catch (e: Exception) {
			logger.error("Error while saving data in SharedPreferences: ${e.message}")
		}
	}
	
	/**
	 * Global key with default false, so the setting is shared by all accounts on the device.
	 */
	fun shouldKeepScreenOn(): Boolean {
		return get(sharedPreferences, KEEP_SCREEN_ON_FIELD, false, false)
	}
	
	fun saveKeepScreenOn(keepScreenOn: Boolean) {
		set(sharedPreferences, KEEP_SCREEN_ON_FIELD, keepScreenOn, false)
	}
	
	// Keys stored per account get the current login and language appended
	private fun propName(isIndividualForAccount: Boolean, field: String): String {
		return if (isIndividualForAccount) getProreptyNameForCurrentUser(field) else field
	}
	
	/**
	 * An empty languageName falls back to the bare password key. Otherwise the lowercased name is
	 * appended after a dot, the same scheme loginFieldName uses, so the login and password for one
	 * language sit side by side.
	 */
	private fun getPasswordField(languageName: String): String {
		return if (StringUtils.isNotEmpty(languageName)) {
			"$PASS_FIELD.${languageName.lowercase(Locale.getDefault())}"
		} else {
			PASS_FIELD
		}
	}
	
	/**
	 * A language named JAPANESE gives com.telnezo.jp.login.japanese. Lowercasing uses the device's
	 * default locale, so the key text follows that locale's case rules.
	 */
	private fun loginFieldName(languageName: String = language.name): String {
		return if (StringUtils.isNotEmpty(languageName)) {
			"$LOGIN_FIELD.${languageName.lowercase(Locale.getDefault())}"
		} else {
			LOGIN_FIELD
		}
	}
	
	/**
	 * Reads the login on each call, so the key follows the currently saved login. With field
	 * com.telnezo.jp.text_scale, login user1 and language name JAPANESE, the key is
	 * com.telnezo.jp.text_scale_user1_JAPANESE. With no login saved, the key becomes
	 * com.telnezo.jp.text_scale__JAPANESE. language.name is used as is, not lowercased.
	 */
	private fun getProreptyNameForCurrentUser(name: String) = "${name}_${getLogin()}_${language.name}"
	
	
	/**
	 * Reads the raw global key with default true, so it reports true until false is written under
	 * that exact key.
	 */
	fun isFirstLaunch(): Boolean {
		return sharedPreferences.getBoolean(FIRST_LAUNCH_FIELD, true)
	}
	
	
	fun saveFirebaseToken(token: String) = set(sharedPreferences, FIREBASE_TOKEN, token, false)
	
	fun getFirebaseToken() = get(sharedPreferences, FIREBASE_TOKEN, "", false)
	
	/**
	 * Stored globally under the language-specific login key. Every per-account key embeds this
	 * login, so saving a new one makes all per-account getters read a different set of keys from
	 * the next call on.
	 */
	fun saveLogin(login: String, languageName: String = language.name) = set(sharedPreferences, loginFieldName(languageName), login, false)
	
	/**
	 * Returns an empty string when no login is saved for that language.
	 */
	fun getLogin(languageName: String = language.name) = get(sharedPreferences, loginFieldName(languageName), "", false)
	
	fun savePassword(password: String, languageName: String = language.name) =
		set(sharedPreferences, getPasswordField(languageName), password, false)
	
	/**
	 * Reads the language-specific password key directly and returns an empty string when none is
	 * stored.
	 */
	fun getPassword(languageName: String = language.name) = sharedPreferences.getString(getPasswordField(languageName), "")!!
	
	fun saveKey(key: String) = set(sharedPreferences, KEY_FIELD, key, false)
	
	fun getKey() = get(sharedPreferences, KEY_FIELD, "", false)
	
	/**
	 * Writes directly rather than through set, but builds the key with propName(true, ...).
	 * getPassedTime, which relies on get's per-account default, therefore reads the same key.
	 */
	fun savePassedTime(passedTime: String) {
		try {
			val editor: SharedPreferences.Editor = sharedPreferences.edit()
			editor.putString(propName(true, PASSED_TIME), passedTime)
			editor.apply()
		} catch (e: Exception) {
			logger.error("Error while saving data in SharedPreferences: ${e.message}")
		}
	}
	
	fun getPassedTime(): String {
		return get(sharedPreferences, PASSED_TIME, "")
	}
	
	/**
	 * Global flag, false until saveAlreadyRated(true) is called.
	 */
	val isAlreadyRated: Boolean
		get() {
		return get(sharedPreferences, ALREADY_RATED_FIELD, false, false)
	}
	
	fun saveAlreadyRated(alreadyRated: Boolean) {
		set(sharedPreferences, ALREADY_RATED_FIELD, alreadyRated, false)
	}
	
	
	/**
	 * Global threshold that the rate-events count must reach. It defaults to 2 when never set, and
	 * isRateDialogAvailable treats -1 as turned off.
	 */
	var nextRateCallNumber: Int
		get() {
		return get(sharedPreferences, NEXT_RATE_CALL_NUMBER_FIELD, 2, false)
	}
	
		set(number) {
		set(sharedPreferences, NEXT_RATE_CALL_NUMBER_FIELD, number, false)
	}
	
	fun getRateEventsNumber(): Int {
		return get(sharedPreferences, RATE_EVENTS_NUMBER_FIELD, 0, false)
	}
	
	fun setRateEventsNumber(number: Int) {
		set(sharedPreferences, RATE_EVENTS_NUMBER_FIELD, number, false)
	}
	
	fun setRateEventCountCallback(callback: () -> Unit) {
		rateEventCountCallback = callback
	}
	
	/**
	 * Reads the current global count (0 when unset) and stores one more. Because apply updates
	 * memory at once, three calls in a row take the count from 0 to 3. It does not run the rate
	 * callback; callers do that separately through invokeRateEventCountCallback.
	 */
	fun increaseRateEventsNumber() {
		setRateEventsNumber(getRateEventsNumber() + 1)
	}
	
	/**
	 * Any Exception from the callback is logged and dropped, so a failing listener cannot break
	 * the caller.
	 */
	fun invokeRateEventCountCallback() {
		try {
			rateEventCountCallback()
		} catch (exception: Exception) {
			logger.logException("Unable to invoke the rate event count callback", exception)
		}
	}
	
	/**
	 * Per account, so hiding the follow dialog for one login leaves it showing for another;
	 * isNeedToShowFollowDialog defaults to true.
	 */
	fun noNeedShowFollowingDialogAnymore() {
		set(sharedPreferences, NEED_TO_SHOW_FOLLOW_DIALOG, false)
	}
	
	fun isNeedToShowFollowDialog(): Boolean {
		return get(sharedPreferences, NEED_TO_SHOW_FOLLOW_DIALOG, true)
	}
	
	/**
	 * Writes the per-account key directly, which matches the key mtMessage reads through get's
	 * per-account default.
	 */
	fun saveMtMessage(message: String) {
		try {
			sharedPreferences.edit()
				.putString(propName(true, MT_MESSAGE), message)
				.apply()
		} catch (exception: Exception) {
			logger.error("Error while saving data in SharedPreferences: ${exception.message}")
		}
	}
	
	val mtMessage: String get() = get(sharedPreferences, MT_MESSAGE, "")
	
	
	/**
	 * Per account; textScale defaults to 1.0f when unset.
	 */
	fun saveTextScale(scale: Float) = set(sharedPreferences, TEXT_SCALE, scale)
	
	val textScale: Float get() = get(sharedPreferences, TEXT_SCALE, 1.0f)
	
	fun saveEmailVerified(isVerified: Boolean) = set(sharedPreferences, EMAIL_VERIFIED_FIELD, isVerified)
	
	fun isEmailVerified() = get(sharedPreferences, EMAIL_VERIFIED_FIELD, false)
	
	
	/**
	 * True only when the threshold is not -1 and the count has reached it. Threshold 2 with 1
	 * event gives false, and with 2 or 3 events gives true. Threshold -1 gives false whatever the
	 * count. The threshold is read once into a local.
	 */
	val isRateDialogAvailable: Boolean
		get() {
		val nextRateCallNumber = this.nextRateCallNumber
		return nextRateCallNumber != -1 && getRateEventsNumber() >= nextRateCallNumber
	}
	
	/**
	 * The three plan flags are independent global booleans, each false until saved. No method here
	 * keeps them consistent with one another or with the subscription type.
	 */
	fun getSubscriptionHasPremiumPlus(): Boolean {
		return get(sharedPreferences, SUBSCRIPTION_HAS_PREMIUM_PLUS, false, false)
	}
	
	fun saveSubscriptionHasPremiumPlus(hasPremiumPlus: Boolean) {
		set(sharedPreferences, SUBSCRIPTION_HAS_PREMIUM_PLUS, hasPremiumPlus, false)
	}
	
	fun getSubscriptionHasBasic(): Boolean {
		return get(sharedPreferences, SUBSCRIPTION_HAS_BASIC, false, false)
	}
	
	fun saveSubscriptionHasBasic(hasBasic: Boolean) {
		set(sharedPreferences, SUBSCRIPTION_HAS_BASIC, hasBasic, false)
	}
	
	fun getSubscriptionHasPremium(): Boolean {
		return get(sharedPreferences, SUBSCRIPTION_HAS_PREMIUM, false, false)
	}
	
	fun saveSubscriptionHasPremium(hasPremium: Boolean) {
		set(sharedPreferences, SUBSCRIPTION_HAS_PREMIUM, hasPremium, false)
	}
	
	
	fun getSubscriptionType(): String {
		return get(sharedPreferences, SUBSCRIPTION_TYPE_FIELD, "", false)
	}
	
	/**
	 * Reads the old value before writing so the log line appears only on a real change. Reading
	 * after set would always see the new value, because apply updates memory at once.
	 */
	fun saveSubscriptionType(subscriptionType: String) {
		val oldSubscription = getSubscriptionType()
		set(sharedPreferences, SUBSCRIPTION_TYPE_FIELD, subscriptionType, false)
		if (oldSubscription != subscriptionType) {
			Log.info("New subscription type: \"$subscriptionType\"")
		}
	}
	
	fun getSubscriptionStatus(): String {
		return get(sharedPreferences, SUBSCRIPTION_STATUS_FIELD, "", false)
	}
	
	/**
	 * Same change-only logging as saveSubscriptionType, with the old status read before the write.
	 */
	fun saveSubscriptionStatus(subscriptionStatus: String) {
		val oldSubscriptionStatus = getSubscriptionStatus()
		set(sharedPreferences, SUBSCRIPTION_STATUS_FIELD, subscriptionStatus, false)
		if (oldSubscriptionStatus != subscriptionStatus) {
			Log.info("New subscription status: \"$subscriptionStatus\"")
		}
	}
	
	
	fun getSubscriptionOrigin(): String {
		return get(sharedPreferences, SUBSCRIPTION_ORIGIN_FIELD, "", false)
	}
	
	/**
	 * Same change-only logging; the old origin must be read before set for the comparison to mean
	 * anything.
	 */
	fun saveSubscriptionOrigin(subscriptionOrigin: String) {
		val oldSubscription = getSubscriptionOrigin()
		set(sharedPreferences, SUBSCRIPTION_ORIGIN_FIELD, subscriptionOrigin, false)
		if (oldSubscription != subscriptionOrigin) {
			Log.info("New subscription origin: \"$subscriptionOrigin\"")
		}
	}
	
	/**
	 * Global; getWhatsNewShownForVersion returns 0 when no version has been recorded.
	 */
	fun setWhatsNewShownForVersion(version: Int) {
		set(sharedPreferences, WHATS_NEW, version, false)
	}
	
	fun getWhatsNewShownForVersion(): Int {
		return get(sharedPreferences, WHATS_NEW, 0, false)
	}

	// The 2.6 introduction dialog of the library is offered once per install.
	fun is26IntroductionDialogWasShown(): Boolean {
		return get(sharedPreferences, INTRODUCTION_DIALOG_26_SHOWN, false, false)
	}

	fun set26IntroductionDialogWasShown() {
		set(sharedPreferences, INTRODUCTION_DIALOG_26_SHOWN, true, false)
	}
	
	
	/**
	 * Global; returns an empty string when no member id has been saved.
	 */
	fun getMemberId(): String {
		return get(sharedPreferences, MEMBER_ID_FIELD, "", false)
	}
	
	fun saveMemberId(memberId: String) {
		set(sharedPreferences, MEMBER_ID_FIELD, memberId, false)
	}
	
	fun setDarkMode(mode: Int) {
		set(sharedPreferences, DARK_MODE, mode, false)
	}
	
	/**
	 * Returns -1 when setDarkMode has never been called, so callers must treat -1 as no choice
	 * saved.
	 */
	val darkModeSettings: Int
		get() = get(sharedPreferences, DARK_MODE, -1, false)
	
	/**
	 * Per account, because get and set are called without the flag; the count starts at 0.
	 */
	@Suppress("MagicNumber")
	var dashboardAssessmentNotificationClosedCount: Int
		get() = get(
		sharedPreferences,
		DASHBOARD_ASSESSMENT_NOTIFICATION_CLOSED_COUNT,
		0
	)
	
	@Suppress("MagicNumber")
		set(closedCount) = set(
		sharedPreferences,
		DASHBOARD_ASSESSMENT_NOTIFICATION_CLOSED_COUNT,
		closedCount
	)
	
	/**
	 * Per account, like the closed count, and 0 until first set.
	 */
	@Suppress("MagicNumber")
	var lastUnreviewedAssessmentsCount: Int
		get() = get(sharedPreferences, LAST_UNREVIEWED_ASSESSMENTS_COUNT, 0)
	
	@Suppress("MagicNumber")
		set(unreviewedCount) {
		set(sharedPreferences, LAST_UNREVIEWED_ASSESSMENTS_COUNT, unreviewedCount)
	}
	
	
	/**
	 * Each notification kind keeps a global flag and a timestamp. The getters read the raw keys
	 * directly, and these match because the setters pass isIndividualForAccount = false. Flags
	 * default to false and timestamps to 0.
	 */
	fun getNotificationIsCampaign(): Boolean = sharedPreferences.getBoolean(NOTIFICATION_IS_CAMPAIGN, false)
	
	fun setNotificationIsCampaign(isCampaign: Boolean) {
		set(sharedPreferences, NOTIFICATION_IS_CAMPAIGN, isCampaign, false)
	}
	
	
	fun getNotificationIsCampaignUpdatedAt(): Long = sharedPreferences.getLong(NOTIFICATION_IS_CAMPAIGN_UPDATED_AT, 0)
	
	fun setNotificationIsCampaignUpdatedAt(isCampaignUpdatedAt: Long) {
		set(sharedPreferences, NOTIFICATION_IS_CAMPAIGN_UPDATED_AT, isCampaignUpdatedAt, false)
	}
	
	
	fun getNotificationIsMyTeacher(): Boolean = sharedPreferences.getBoolean(NOTIFICATION_IS_MY_TEACHER, false)
	
	fun setNotificationIsMyTeacher(isMyTeacher: Boolean) {
		set(sharedPreferences, NOTIFICATION_IS_MY_TEACHER, isMyTeacher, false)
	}
	
	
	fun getNotificationIsMyTeacherUpdatedAt(): Long = sharedPreferences.getLong(NOTIFICATION_IS_MY_TEACHER_UPDATED_AT, 0)
	
	fun setNotificationIsMyTeacherUpdatedAt(isMyTeacherUpdatedAt: Long) {
		set(sharedPreferences, NOTIFICATION_IS_MY_TEACHER_UPDATED_AT, isMyTeacherUpdatedAt, false)
	}
	
	
	fun getNotificationIsAssessmentGraded(): Boolean = sharedPreferences.getBoolean(
		NOTIFICATION_IS_ASSESSMENT_GRADED, false
	)
	
	fun setNotificationIsAssessmentGraded(isAssessmentGraded: Boolean) {
		set(sharedPreferences, NOTIFICATION_IS_ASSESSMENT_GRADED, isAssessmentGraded, false)
	}
	
	
	fun getNotificationIsAssessmentGradedUpdatedAt(): Long = sharedPreferences.getLong(
		NOTIFICATION_IS_ASSESSMENT_GRADED_UPDATED_AT, 0
	)
	
	fun setNotificationIsAssessmentGradedUpdatedAt(isAssessmentGradedUpdatedAt: Long) {
		set(
			sharedPreferences,
			NOTIFICATION_IS_ASSESSMENT_GRADED_UPDATED_AT,
			isAssessmentGradedUpdatedAt,
			false
		)
	}
	
	
	/**
	 * The temp fields are global, not per account, so they survive a login change. Each getter
	 * returns an empty string or false when unset.
	 */
	fun saveTempEmail(email: String) {
		set(sharedPreferences, TEMP_EMAIL_FIELD, email, false)
	}
	
	fun getTempEmail(): String {
		return get(sharedPreferences, TEMP_EMAIL_FIELD, "", false)
	}
	
	fun saveTempPassword(password: String) {
		set(sharedPreferences, TEMP_PASS_FIELD, password, false)
	}
	
	fun getTempPassword(): String {
		return get(sharedPreferences, TEMP_PASS_FIELD, "", false)
	}
	
	fun saveTempLevel(level: String) {
		set(sharedPreferences, TEMP_LEVEL_FIELD, level, false)
	}
	
	fun getTempLevel(): String {
		return get(sharedPreferences, TEMP_LEVEL_FIELD, "", false)
	}
	
	fun saveTempWOTDEnabled(enabled: Boolean) {
		set(sharedPreferences, TEMP_WOTD_ENABLED_FIELD, enabled, false)
	}
	
	val isTempWOTDEnabled: Boolean
		get() {
		return get(sharedPreferences, TEMP_WOTD_ENABLED_FIELD, false, false)
	}
	
	/**
	 * The site's cookies as one "name=value; ..." string, handed to the app's web pages (the
	 * Apple sign-up page); stored under the key the tutor web view kept them in.
	 */
	fun getCookie(): String = get(sharedPreferences, COOKIES_FIELD, "", false)
	
	/**
	 * Global and 0 when never set. The getter reads the raw key, which matches because the setter
	 * passes false.
	 */
	fun getAssessmentsLastUpdateUTC(): Long {
		return sharedPreferences.getLong(ASSESSMENTS_LAST_UPDATED_AT, 0)
	}
	
	fun setAssessmentsUpdatedAt(assessmentLastUpdatedAt: Long) {
		set(sharedPreferences, ASSESSMENTS_LAST_UPDATED_AT, assessmentLastUpdatedAt, false)
	}
	
	/**
	 * The getter and setter share a name and are told apart by the parameter. The value is per
	 * account and defaults to false.
	 */
	fun isLibraryPlaylistMode(): Boolean {
		return get(sharedPreferences, IS_PLAYLIST_LIBRARY_FIELD, false)
	}
	
	fun isLibraryPlaylistMode(isPlaylistMode: Boolean) {
		set(sharedPreferences, IS_PLAYLIST_LIBRARY_FIELD, isPlaylistMode)
	}
	
	/**
	 * Per account; defaults to ALL when no tab has been saved.
	 */
	fun getLibrarySeriesTab(): String = get(sharedPreferences, SERIES_LIBRARY_TAB_FIELD, "ALL")
	
	fun setLibrarySeriesTab(tab: String) = set(sharedPreferences, SERIES_LIBRARY_TAB_FIELD, tab)
	
	fun getNumberOfStarts(): Int = get(sharedPreferences, NUMBER_OF_STARTS_FIELD, 0)
	
	/**
	 * Per account; isStoreLessonsInSD returns false when unset.
	 */
	fun saveIsStoreLessonsInSD(isStoreInSDStorage: Boolean) =
		set(sharedPreferences, IS_STORE_LESSONS_IN_INTERNAL_STORAGE, isStoreInSDStorage)
	
	fun isStoreLessonsInSD(): Boolean = get(sharedPreferences, IS_STORE_LESSONS_IN_INTERNAL_STORAGE, false)
	
	/**
	 * Per account; googleSubscriptionStatus is 0 when unset.
	 */
	fun saveGoogleSubscriptionStatus(status: Int) = set(sharedPreferences, GOOGLE_SUBSCRIPTION_STATUS_FIELD, status)
	
	val googleSubscriptionStatus: Int get() = get(sharedPreferences, GOOGLE_SUBSCRIPTION_STATUS_FIELD, 0)
	
	fun getGoogleSubscriptionPeriod(): String = get(sharedPreferences, GOOGLE_SUBSCRIPTION_PERIOD_FIELD, "")
	
	fun saveGoogleSubscriptionPeriod(period: String) = set(sharedPreferences, GOOGLE_SUBSCRIPTION_PERIOD_FIELD, period)
	
	fun getGoogleSubscriptionType(): String {
		return get(sharedPreferences, GOOGLE_SUBSCRIPTION_TYPE_FIELD, "")
	}
	
	/**
	 * Writes directly with getProreptyNameForCurrentUser, the same key propName(true, ...) builds,
	 * so getGoogleSubscriptionType reads it back. Unlike set, there is no try/catch here, so an
	 * exception reaches the caller.
	 */
	fun saveGoogleSubscriptionType(type: String) {
		val editor = sharedPreferences.edit()
		editor.putString(getProreptyNameForCurrentUser(GOOGLE_SUBSCRIPTION_TYPE_FIELD), type)
		editor.apply()
	}
	
	/**
	 * Reads and writes under the current account's key, so start counts are kept separately for
	 * each login; the count begins at 0.
	 */
	fun increaseNumberOfStarts() = set(sharedPreferences, NUMBER_OF_STARTS_FIELD, getNumberOfStarts() + 1)
	
	
	/**
	 * Per account; defaults to Absolute Beginner when nothing is saved.
	 */
	fun getUserLevel(): String = get(sharedPreferences, USER_LEVEL, "Absolute Beginner")
	
	fun setUserLevel(level: String) {
		set(sharedPreferences, USER_LEVEL, level)
	}
	
	
	fun isFilterByLevel() = get(sharedPreferences, FILTER_BY_LEVEL, false)
	
	fun saveFilterByLevel(isFiltered: Boolean) = set(sharedPreferences, FILTER_BY_LEVEL, isFiltered)
	
	/**
	 * Each auto-play save writes a per-account flag and logs the new value whether or not it
	 * changed. All six getters below default to true.
	 */
	fun saveAutoPlay(isChecked: Boolean) {
		set(sharedPreferences, IS_AUTO_PLAY_FIELD, isChecked)
		Log.info("New isAutoPlay set: \"$isChecked\"")
	}
	
	fun saveAutoPlayNextLesson(isChecked: Boolean) {
		set(sharedPreferences, IS_AUTO_PLAY_NEXTLESSON_FIELD, isChecked)
		Log.info("New isAutoPlayNextLesson set: \"$isChecked\"")
	}
	
	fun saveAutoPlayDialog(isChecked: Boolean) {
		set(sharedPreferences, IS_AUTO_PLAY_DIALOG_FIELD, isChecked)
		Log.info("New isAutoPlayDialog set: \"$isChecked\"")
	}
	
	fun saveAutoPlayCompleteLesson(isChecked: Boolean) {
		set(sharedPreferences, IS_AUTO_PLAY_COMPLETELESSON_FIELD, isChecked)
		Log.info("New isAutoPlayCompleteLesson set: \"$isChecked\"")
	}
	
	fun saveAutoPlayReview(isChecked: Boolean) {
		set(sharedPreferences, IS_AUTO_PLAY_REVIEW_FIELD, isChecked)
		Log.info("New isAutoPlayReview set: \"$isChecked\"")
	}
	
	fun saveAutoPlayMedia(isChecked: Boolean) {
		set(sharedPreferences, IS_AUTO_PLAY_MEDIA_FIELD, isChecked)
		Log.info("New isAutoPlayMedia set: \"$isChecked\"")
	}
	
	
	fun isAutoPlay(): Boolean = get(sharedPreferences, IS_AUTO_PLAY_FIELD, true)
	
	fun isAutoPlayNextLesson(): Boolean = get(sharedPreferences, IS_AUTO_PLAY_NEXTLESSON_FIELD, true)
	
	fun isAutoPlayDialog(): Boolean = get(sharedPreferences, IS_AUTO_PLAY_DIALOG_FIELD, true)
	
	fun isAutoPlayCompleteLesson(): Boolean = get(sharedPreferences, IS_AUTO_PLAY_COMPLETELESSON_FIELD, true)
	
	fun isAutoPlayReview(): Boolean = get(sharedPreferences, IS_AUTO_PLAY_REVIEW_FIELD, true)
	
	fun isAutoPlayMedia(): Boolean = get(sharedPreferences, IS_AUTO_PLAY_MEDIA_FIELD, true)
	
	
	/**
	 * These strings are the keys on disk; changing one leaves values under the old key
	 * unreachable. Per-account keys get a login and language suffix added at runtime.
	 */
	companion object {
		private const val MT_MESSAGE = "com.telnezo.jp.mt_message"
		
		private const val LOGIN_FIELD = "com.telnezo.jp.login"
		private const val PASS_FIELD = "com.telnezo.jp.password"
		private const val KEY_FIELD = "com.telnezo.jp.getKey"
		private const val COOKIES_FIELD = "com.telnezo.jp.myteacher.cookies"
		private const val ALREADY_RATED_FIELD = "com.telnezo.jp.alreadyRated"
		private const val PASSED_TIME = "com.telnezo.jp.hourly_passed_time"
		private const val NEXT_RATE_CALL_NUMBER_FIELD = "com.telnezo.jp.nextRateCallNumber"
		private const val RATE_EVENTS_NUMBER_FIELD = "com.telnezo.jp.rateEventsNumber"
		private const val FIRST_LAUNCH_FIELD = "com.telnezo.jp.firstLaunch"
		private const val NEED_TO_SHOW_FOLLOW_DIALOG = "com.telnezo.jp.follow_dialog"
		private const val FILTER_BY_LEVEL = "com.telnezo.jp.filter_by_level"
		private const val MEMBER_ID_FIELD = "com.telnezo.jp.member_id"
		private const val NUMBER_OF_STARTS_FIELD = "com.telnezo.jp.getNumberOfStarts"
		private const val KEEP_SCREEN_ON_FIELD = "com.telnezo.jp.keep_screen_on"
		private const val IS_STORE_LESSONS_IN_INTERNAL_STORAGE = "com.telnezo.jp.is_store_lessons_in_internal_storage"
		private const val IS_PLAYLIST_LIBRARY_FIELD = "com.telnezo.jp.is_playlist_library"
		private const val SERIES_LIBRARY_TAB_FIELD = "com.telnezo.jp.series_library_tab"
		private const val TEMP_EMAIL_FIELD = "com.telnezo.jp.temp_login"
		private const val TEMP_PASS_FIELD = "com.telnezo.jp.temp_password"
		private const val TEMP_LEVEL_FIELD = "com.telnezo.jp.temp_level"
		private const val TEMP_WOTD_ENABLED_FIELD = "com.telnezo.jp.temp_wotd"
		private const val USER_LEVEL = "com.telnezo.jp.user_level"
		private const val IS_AUTO_PLAY_FIELD = "com.telnezo.jp.is_auto_play"
		private const val IS_AUTO_PLAY_NEXTLESSON_FIELD = "com.telnezo.jp.is_auto_play_nextlesson"
		private const val IS_AUTO_PLAY_DIALOG_FIELD = "com.telnezo.jp.is_auto_play_dialog"
		private const val IS_AUTO_PLAY_COMPLETELESSON_FIELD = "com.telnezo.jp.is_auto_play_completelesson"
		private const val IS_AUTO_PLAY_REVIEW_FIELD = "com.telnezo.jp.is_auto_play_review"
		private const val IS_AUTO_PLAY_MEDIA_FIELD = "com.telnezo.jp.is_auto_play_media"
		private const val TEXT_SCALE = "com.telnezo.jp.text_scale"
		private const val EMAIL_VERIFIED_FIELD = "com.telnezo.jp.is_email_verified"
		private const val SUBSCRIPTION_HAS_PREMIUM_PLUS = "com.telnezo.jp.has_premium_plus"
		private const val SUBSCRIPTION_HAS_PREMIUM = "com.telnezo.jp.has_premium"
		private const val SUBSCRIPTION_HAS_BASIC = "com.telnezo.jp.has_basic"
		private const val SUBSCRIPTION_TYPE_FIELD = "com.telnezo.jp.subscription"
		private const val SUBSCRIPTION_STATUS_FIELD = "com.telnezo.jp.status"
		private const val SUBSCRIPTION_ORIGIN_FIELD = "com.telnezo.jp.origin"
		private const val GOOGLE_SUBSCRIPTION_STATUS_FIELD = "com.telnezo.jp.google_play_subscription_status"
		private const val GOOGLE_SUBSCRIPTION_PERIOD_FIELD = "com.telnezo.jp.google_play_subscription_period"
		private const val GOOGLE_SUBSCRIPTION_TYPE_FIELD = "com.telnezo.jp..google_play_subscription_type"
		
		private const val WHATS_NEW = "com.telnezo.jp.whats_new"
		private const val INTRODUCTION_DIALOG_26_SHOWN = "com.telnezo.jp.introduction_dialog_26_shown"
		
		private const val DARK_MODE = "com.telnezo.jp.dark_mode"
		
		private const val FIREBASE_TOKEN = "com.telnezo.jp.fb_token"
		
		private const val DASHBOARD_ASSESSMENT_NOTIFICATION_CLOSED_COUNT =
			"com.telnezo.jp.dashboardAssessmentNotificationClosedCount"
		private const val LAST_UNREVIEWED_ASSESSMENTS_COUNT = "com.telnezo.jp.lastUnreviewedAssessmentsCount"
		private const val ASSESSMENTS_LAST_UPDATED_AT = "com.telnezo.jp.AssignmentsUpdatedAtUtc"
		
		private const val NOTIFICATION_IS_CAMPAIGN = "com.telnezo.jp.isCampaign"
		private const val NOTIFICATION_IS_CAMPAIGN_UPDATED_AT = "com.telnezo.jp.isCampaignUpdatedAtUtc"
		
		private const val NOTIFICATION_IS_MY_TEACHER = "com.telnezo.jp.isMyTeacher"
		private const val NOTIFICATION_IS_MY_TEACHER_UPDATED_AT = "com.telnezo.jp.isMyTeacherUpdatedAtUtc"
		
		private const val NOTIFICATION_IS_ASSESSMENT_GRADED = "com.telnezo.jp.isAssessmentGraded"
		private const val NOTIFICATION_IS_ASSESSMENT_GRADED_UPDATED_AT =
			"com.telnezo.jp.isAssessmentGradedUpdatedAtUtc"
		
		private const val VOCABULARY_SORTING_MODE = "com.telnezo.jp.vocabulary_sorting_mode"
		private const val VOCABULARY_DISPLAY_MODE = "com.telnezo.jp.vocabulary_display_mode"
		private const val VOCABULARY_TRANSLATION_ENABLED = "com.telnezo.jp.vocabulary_translation_enabled"
	}
	
	/**
	 * Passes true explicitly, the same as the default, so the vocabulary keys are per account.
	 * Sorting and display modes default to 0, and translation defaults to true.
	 */
	fun saveVocabularySortingMode(mode: Int) {
		set(sharedPreferences, VOCABULARY_SORTING_MODE, mode, true)
	}
	
	val vocabularySortingMode: Int get() = get(
		sharedPreferences, VOCABULARY_SORTING_MODE, 0
	)
	
	fun saveVocabularyDisplayMode(mode: Int) {
		set(sharedPreferences, VOCABULARY_DISPLAY_MODE, mode, true)
	}
	
	val vocabularyDisplayMode: Int get() = get(
		sharedPreferences, VOCABULARY_DISPLAY_MODE, 0
	)
	
	fun saveVocabularyTranslationEnabled(enabled: Boolean) {
		set(sharedPreferences, VOCABULARY_TRANSLATION_ENABLED, enabled, true)
	}
	
	val vocabularyTranslationEnabled: Boolean get() = get(
		sharedPreferences, VOCABULARY_TRANSLATION_ENABLED, true
	)
	
}
