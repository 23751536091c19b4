/*
 * Base activity that the app's screens extend, giving each one shared services from the
 * application component: media player, account, preferences, lesson downloader, word bank logging
 * and status bar styling. onCreate sets orientation, starts logging, registers a receiver for the
 * in-package logout broadcast and subscribes to lesson download errors. onDestroy unregisters that
 * receiver and disposes the Rx subscriptions. logout() clears notification, campaign, auth and
 * player state, opens sign-in and broadcasts so other registered activities close too. Back
 * presses go first to attached BaseFragment instances, and download failures become error dialogs
 * on the UI thread.
 */
package com.telnezo.jp.presentation.screens

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.framework.CastContext
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.common_views.dialogs.Dialogs
import com.telnezo.jp.common_views.dialogs.InnDialogs
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.core.ThemeChangesActivity
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.core.presentation.ClosableDialog
import com.telnezo.jp.core.presentation.statusbar.StatusBarController
import com.telnezo.jp.core.presentation.statusbar.StatusBarPainter
import com.telnezo.jp.core.presentation.statusbar.StatusBarPainterImpl
import com.telnezo.jp.di.firebaseNotificationsService.FirebaseNotificationsComponent
import com.telnezo.jp.domain.exceptions.NoFreeSpaceException
import com.telnezo.jp.domain.purchases.utils.SubscriptionIdUtils
import com.telnezo.jp.domain.services.account.AuthService
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.download.lessons.OnDownloadingErrorListener
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.settings.NotificationSettings
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimer
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.login.SignInActivity
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger
import com.telnezo.jp.presentation.views.bottomBar.TabsProvider
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.notifications.FirebaseNotificationsSubscriber
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.setOrientation
import io.reactivex.disposables.CompositeDisposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Implements OnDownloadingErrorListener so the lesson downloader can report failures straight to
 * the screen; onCreate subscribes it only when the course language has a base URL.
 */
@SuppressLint("Registered")
open class BaseActivity : ThemeChangesActivity(), OnDownloadingErrorListener {

    /**
     * Compared with the logout broadcast parameter: an activity whose value equals the parameter
     * stays open, and all others finish.
     */
    private var typeOfActivity: String? = null
    /**
     * When this equals CLOSE_DIALOGS at onResume, it is reset to 0 before dialogs are closed, so
     * one request closes them only once.
     */
    private var closeDialog = 0
    private var logoutBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Filled on the first getWordBank call and reused afterwards.
     */
    private var wordBank: WordBank? = null
    /**
     * Read once when the activity is constructed, unlike language below, which goes back to the
     * component on every access.
     */
    val mediaPlayerManager: MediaPlayerManager =
        InnovativeApplication.instance.component.mediaPlayerManager
    // Read from the component on each use: the language picker rebuilds the component for the course it picks.
    val language: Language get() = InnovativeApplication.instance.component.language

    private var tabsProvider: TabsProvider? = null
    val dialogs: Dialogs by lazy { InnDialogs(this) }
    /**
     * Built on first use with the language current at that moment; onCreate triggers that through
     * darkenStatusBar, so this painter keeps that Language object.
     */
    private val statusBarPainter: StatusBarPainter by lazy {
        StatusBarPainterImpl(window, language)
    }
    /**
     * The first access registers the controller as a lifecycle observer, so it follows this
     * activity's lifecycle from then on.
     */
    val statusBarController: StatusBarController by lazy {
        val controller = StatusBarController(statusBarPainter)
        lifecycle.addObserver(controller)
        controller
    }
    val firebaseNotificationsSubscriber: FirebaseNotificationsSubscriber by lazy {
        FirebaseNotificationsComponent.get().getFirebaseNotificationsSubscriber()
    }
    val logger: Logger by lazy {
        InnovativeApplication.instance.component.logger
    }

    private var topBarLayout: RelativeLayout? = null
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public val handler = Handler(Looper.getMainLooper())

    val account: Account
        get() = innovativeApplication.component.account

    val subscription: Subscription
        get() = innovativeApplication.component.subscription

    /**
     * Guarded by syncObject: it is true from onPause until the next onResume.
     */
    private var activityClosed = false
    private val syncObject = Any()

    private val notificationSettings: NotificationSettings by lazy {
        InnovativeApplication.instance.component.notificationSettings
    }

    val preferences: Preferences by lazy {
        innovativeApplication.component.preferences
    }

    private val logTracker: LogTracker by lazy {
        innovativeApplication.component.logTracker
    }

    private val compositeDisposable = CompositeDisposable()

    private val lessonDownloader: DownloadLessonService
        get() = innovativeApplication.component.lessonDownloader

    /**
     * Creates the receiver once and reuses it, so registering and onDestroy's unregister refer to
     * the same object. logout() sends the broadcast without the parameter, so the parameter is
     * null and every receiving activity finishes.
     */
    private fun getLogoutReceiver(): BroadcastReceiver {
        if (logoutBroadcastReceiver == null) {
            logoutBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val param = intent.getStringExtra(LOGOUT_BROADCAST_PARAMETER)
                    if (param == null || param != typeOfActivity) {
                        finish()
                    }
                }
            }
        }
        return logoutBroadcastReceiver!!
    }

    private fun getWordBank(): WordBank {
        if (wordBank == null) {
            wordBank =
                innovativeApplication.component.wordBank
        }
        return wordBank!!
    }

    private val wordBankLogger: WBLogger
        get() = innovativeApplication.component.wordBankLogger

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerLogoutReceiver() {
        // From API 33 (TIRAMISU), a receiver registered at runtime must state an export flag, so
        // that branch uses the three-argument overload. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(getLogoutReceiver(), IntentFilter(LOGOUT_BROADCAST_NAME))
        } else {
            registerReceiver(
                getLogoutReceiver(),
                IntentFilter(LOGOUT_BROADCAST_NAME),
                RECEIVER_EXPORTED
            )
        }
    }

    fun addPlayerListener(listener: Player.Listener) {
        mediaPlayerManager.addListener(listener)
    }

    /**
     * Every attached fragment is checked. A fragment that is both ClosableDialog and
     * DialogFragment gets close() and then dismiss().
     */
    fun closeDialogFragments() {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is ClosableDialog) {
                (fragment).close()
            }
            if (fragment is DialogFragment) {
                (fragment).dismiss()
            }
        }
    }

    fun getAuthService(): AuthService {
        return innovativeApplication.component.authService
    }

    /**
     * These product id getters map the current language name to a store id on every call, so after
     * a course switch they return that course's ids.
     */
    fun getBasicProductId(): String {
        return SubscriptionIdUtils.getBasicSubscriptionId(language.name)
    }

    val buildSettings: BuildSettings
        get() = innovativeApplication.component.buildSettings

    val fontsManager: FontsManagerImpl
        get() = innovativeApplication.fontsManager

    val innovativeApplication: InnovativeApplication
        get() = application as InnovativeApplication

    fun getLifeMobileProductId(): String {
        return SubscriptionIdUtils.getLifetimeBasicSubscriptionId(language.name)
    }

    /**
     * Media id of the player's current item, or an empty string when no item is loaded or the item
     * has no id.
     */
    val playingUrl: String get() {
        val currentMediaItem = mediaPlayerManager.currentPlayer.currentMediaItem
        return if (currentMediaItem != null) {
            currentMediaItem.mediaId ?: ""
        } else {
            ""
        }
    }

    val permissions: Permissions
        get() = innovativeApplication.component.permissions

    fun getPremiumPlusProductId(): String {
        return SubscriptionIdUtils.getPremiumPlusSubscriptionId(language.name)
    }

    fun getPremiumProductId(): String {
        return SubscriptionIdUtils.getPremiumSubscriptionId(language.name)
    }

    fun getYearBasicProductId(): String {
        return SubscriptionIdUtils.getYearBasicSubscriptionId(language.name)
    }

    fun getYearPremiumPlusProductId(): String {
        return SubscriptionIdUtils.getYearPremiumPlusSubscriptionId(language.name)
    }

    fun getYearPremiumProductId(): String {
        return SubscriptionIdUtils.getYearPremiumSubscriptionId(language.name)
    }

    /**
     * With no focused view, a new unattached View is used so that a view's window token can still
     * be passed.
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        var view = currentFocus
        if (view == null) view = View(this)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isPlaying(): Boolean {
        return mediaPlayerManager.isPlaying()
    }

    /**
     * Clears the notification token, notification settings and campaigns, then logs out and clears
     * the password before the player is cleared. Sign-in is started before the broadcast, and the
     * broadcast is limited to this package. Because it has no parameter, every registered activity
     * finishes, and this one also calls finish itself.
     */
    open fun logout() {
        firebaseNotificationsSubscriber.removeToken()
        notificationSettings.reset()
        innovativeApplication.component.campaignsProvider.reset()
        getAuthService().logout()
        getAuthService().clearPassword()
        mediaPlayerManager.clear()
        val intent = Intent()
        intent.setClass(this, SignInActivity::class.java)
        startActivity(intent)
        val broadcastIntent = Intent()
        broadcastIntent.action = LOGOUT_BROADCAST_NAME
        broadcastIntent.setPackage(packageName)
        sendBroadcast(broadcastIntent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Negative codes such as RESULT_OK (-1) are forwarded. For example, a child returning -1
        // makes this activity report -1 to its own caller, while 0 (cancelled) and user codes from
        // 1 up are not passed on.
        if (resultCode < 0) {
            setResult(resultCode)
        }
    }

    /**
     * Fragments are asked in list order, and the first BaseFragment that returns true consumes the
     * event. The flag is overwritten for each fragment, but the loop stops on true, so it stays
     * false only when every BaseFragment declined. Only then does default back handling run.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        logger.log("BaseActivity onBackPressed")
        hideKeyboard()
        val fragments = supportFragmentManager.fragments
        var handled = false
        for (fragment in fragments) {
            if (fragment !is BaseFragment) continue
            handled = (fragment).onBackPressed()
            if (handled) {
                logger.log("BaseActivity " + fragment.javaClass.name + " has handled onBackPressed")
                break
            }
        }
        if (!handled) {
            logger.log("BaseActivity super.onBackPressed")
            super.onBackPressed()
        }
    }

    /**
     * Read before super.onCreate, so a subclass must set it to false before BaseActivity.onCreate
     * runs to skip setOrientation.
     */
    var isNeedToSetOrientationOnCreate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isNeedToSetOrientationOnCreate) {
            setOrientation(this)
        }
        // Orientation is applied before super.onCreate so the activity is created with it.
        super.onCreate(savedInstanceState)

        Log.info(String.format("downloadLessons cache data = %s", Environment.getDownloadCacheDirectory().toString()))

        wordBankLogger.init()
        logTracker.initLog(false)
        registerLogoutReceiver()
        statusBarPainter.darkenStatusBar()
        if (language.baseUrl != "") {
            InnovativeApplication.instance.component.lessonDownloader.subscribeOnDownloadingErrors(this)
            innovativeApplication.component.studyingTimerLogic
        }

        // getSharedInstance can throw. Any exception leaves castContext null, and creation
        // continues with only a warning logged.
        try {
            castContext = CastContext.getSharedInstance(this)
        } catch (e: Exception) {
            Log.warn("Cast Context was not initialized")
        }
    }

    override fun onDestroy() {
        try {
            // Uses the cached receiver. If that receiver is not registered, the
            // IllegalArgumentException is logged and destruction still completes.
            unregisterReceiver(logoutBroadcastReceiver)
        } catch (e: IllegalArgumentException){
            Log.logException(e)
        }
        // After dispose, the composite immediately disposes anything added to it later.
        compositeDisposable.dispose()
        super.onDestroy()

    }

    /**
     * The downloader may call this off the main thread, so runOnUiThread moves the dialog work
     * onto the UI thread.
     */
    override fun onDownloadingError(e: Throwable) {
        Log.error("Downloading lessons error: " + e.message)
        runOnUiThread { handleDownloadingError(e, this@BaseActivity) }
    }

    override fun onPause() {
        // Set under the same lock that onResume uses, so threads reading under syncObject see a
        // consistent value.
        synchronized(syncObject) { activityClosed = true }
        Log.warn("Pause Activity: " + this.javaClass.toString())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.warn("Resume Activity: " + this.javaClass.toString())
        if (closeDialog == CLOSE_DIALOGS) {
            closeDialog = 0
            closeDialogFragments()
        }
        synchronized(syncObject) { activityClosed = false }
        // Re-read on every resume, so a changed keep-screen-on preference applies the next time
        // any screen resumes.
        if (preferences.shouldKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Looked up on each resume. A layout without top_bar_layout leaves this null, and the
        // color call is skipped.
        topBarLayout = findViewById(R.id.top_bar_layout)
        topBarLayout?.setBackgroundColor(language.topBarColor)
    }

    public fun removePlayerListener(listener: Player.Listener) {
        mediaPlayerManager.removeListener(listener)
    }

    /**
     * The positive button runs the runnable, and the negative button cancels the dialog. Because
     * the dialog is cancelable, back also dismisses it without running the runnable.
     */
    fun showSignoutDialog(runnable: Runnable) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.signout_question))
            .setCancelable(true)
            .setPositiveButton(
                getString(R.string.settings_sign_out)
            ) { _, _ -> onSignoutConfirmed(runnable) }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialog, _ -> onSignoutCancelled(dialog) }
        val alert = builder.create()
        alert.show()
    }

    val studyingTimer: StudyingTimer
        get() = innovativeApplication.component.studyingTimer

    private var castContext: CastContext? = null

    companion object {
        const val LOGOUT_BROADCAST_NAME = "com.telnezo.jp.logoutBroadcast"
        const val LOGOUT_BROADCAST_PARAMETER = "com.telnezo.jp.logoutBroadcast.Param"
        const val CLOSE_DIALOGS = 1
        const val IS_OFFLINE = "com.telnezo.jp.isOffline"

        /**
         * Timeouts and unknown hosts show a connection error and are logged. NoFreeSpaceException
         * picks its message by whether lessons are stored on the SD card and is not logged. Any
         * other error shows a generic download error and is logged.
         */
        private fun handleDownloadingError(e: Throwable, activity: BaseActivity) {
            if (e is SocketTimeoutException || e is UnknownHostException) {
                activity.dialogs.showError(
                    activity.getString(R.string.connection_error),
                    activity.getString(R.string.restart_announce)
                )
                Log.logException("Critical Downloading lessons error", e)
            } else if (e is NoFreeSpaceException) {
                if (activity.preferences.isStoreLessonsInSD()) {
                    activity.dialogs.showError(
                        activity.getString(R.string.downloading_error),
                        activity.getString(R.string.not_enough_free_space_no_sd)
                    )
                } else {
                    activity.dialogs.showError(
                        activity.getString(R.string.downloading_error),
                        activity.getString(R.string.not_enough_free_space)
                    )
                }
            } else {
                activity.dialogs.showError(
                    activity.getString(R.string.downloading_error),
                    activity.getString(R.string.restart_announce)
                )
                Log.logException("Critical Downloading lessons error", e)
            }

        }

        private fun onSignoutConfirmed(r: Runnable) {
            r.run()
        }

        private fun onSignoutCancelled(dialog: DialogInterface) {
            dialog.cancel()
        }
    }
}
