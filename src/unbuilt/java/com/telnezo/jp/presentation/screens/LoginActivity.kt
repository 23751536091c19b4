/*
 * Login screen that styles its fields, fills them from the stored account, and sends credentials
 * to authService.login on an IO thread, handling the result on the main thread. Success opens
 * MainActivity and finishes this screen. On failure, it may still open MainActivity when offline
 * with saved credentials, retry once after installTls12 on SSL errors, or show a message chosen by
 * exception type. Subscriptions live in a CompositeDisposable that is disposed in onDestroy, and
 * open dialogs are dismissed in onStop.
 */
package com.telnezo.jp.presentation.screens

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.domain.exceptions.BrutForceLoginException
import com.telnezo.jp.domain.exceptions.LoginOrPasswordIsIncorrectException
import com.telnezo.jp.domain.exceptions.ServerSiteException
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.utils.Log
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.LoginActivityLayoutBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

/**
 * File-level rather than per instance; onCreate assigns it before any login call, including the
 * auto-login, because login reads it unconditionally.
 */
private lateinit var firebaseAnalytics: FirebaseAnalytics

class LoginActivity : BaseActivity() {
    /**
     * Limits the SSL retry to one per activity instance; nothing shown resets it.
     */
    var isAlreadyTriedLogin: Boolean = false
    /**
     * Collects login subscriptions so onDestroy can dispose them and stop callbacks from reaching
     * a destroyed activity.
     */
    private val compositeDisposable = CompositeDisposable()
    internal val connectionService: InternetConnectionService by lazy { InnovativeApplication.getInstance().component.internetConnectionService }
    /**
     * The first access inflates the layout and sets it as content view, so the binder must be
     * touched before the findViewById calls below.
     */
    private val binder: LoginActivityLayoutBinding by lazy { DataBindingUtil.setContentView<LoginActivityLayoutBinding>(this, R.layout.login_activity_layout) }
    private var progressDialog: ProgressDialog? = null
    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val museoSans500Bold = fontsManager.museoSans500
        binder.loginField.typeface = museoSans500Bold
        binder.passwordField.typeface = museoSans500Bold
        (findViewById<TextView>(R.id.switchLangText)).typeface = museoSans500Bold
        val museoSans700Bold = fontsManager.museoSans700
        binder.loginButton.typeface = museoSans700Bold
        binder.joinnowButton.typeface = museoSans700Bold
        (findViewById<TextView>(R.id.no_account_text)).typeface = museoSans700Bold
        val helveticaLt = fontsManager.helveticaLt
        binder.forgotPassword.typeface = helveticaLt

        // Auto-login sends the stored account credentials directly instead of reading the fields.
        if (intent.getBooleanExtra(AUTO_LOGIN_INTENT, false)) {
            login(account.login, account.password)
        }

        binder.loginButton.setOnClickListener {
            val login = binder.loginField.text.toString()
            val password = binder.passwordField.text.toString()
            login(login, password)
        }

        binder.joinnowButton.setOnClickListener {
            val registerIntent = Intent()
            registerIntent.setClass(this, RegisterStep1Activity::class.java)
            startActivity(registerIntent)
        }

        binder.forgotPassword.setOnClickListener {
            try {
                // The page URL is language.baseUrl followed by the relative path; any exception
                // from parsing or starting the view intent shows an alert instead.
                val setPasswordIntent = Intent(Intent.ACTION_VIEW, Uri.parse(language.baseUrl + FORGOTTEN_PASSWORD_URL))
                startActivity(setPasswordIntent)
            } catch (e: Exception) {
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setMessage(resources.getString(R.string.oups_something_went_wrong_message, language.baseUrl)).setCancelable(false).setPositiveButton("OK"
                ) { dialog, _ -> dialog.dismiss() }
                alertDialogBuilder.show()
            }
        }

        binder.linearLayout.setOnClickListener {
            ChooseLanguageActivity.start(this) }

        setCurrentLanguage()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The cache is cleared each time this screen becomes visible.
        InnovativeApplication.getInstance().cacheController.clearCache()
    }

    override fun onStop() {
        super.onStop()
        // Dialogs are dismissed when the activity stops, so none stays attached to a window that
        // is no longer shown.
        progressDialog?.dismiss()
        alertDialog?.dismiss()
    }

    internal fun login(login: String, password: String) {
        progressDialog = dialogs.showWaitDialog(resources.getString(R.string.progress_dialog_text))
        // Inputs are trimmed here, so " user " and "user" send the same login.
        val disposable = InnovativeApplication.getInstance().component.authService.login(login.trim(), password.trim())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dialogs.hideWaitDialog()
                MainActivity.start(this@LoginActivity)
                this@LoginActivity.finish()
            }, {
                dialogs.hideWaitDialog()
                // This check runs before the exception type is examined, so any error while
                // offline with non-empty saved credentials enters the app without authenticating.
                if (!connectionService.isInternetAvailable && account.login.isNotEmpty() && account.password.isNotEmpty()) {
                    Log.info("Login: onTimeout: No internet")
                    MainActivity.start(this@LoginActivity)
                    this@LoginActivity.finish()
                    return@subscribe
                }
                Log.logException(it)
                when (it) {
                    is SSLException, is SSLHandshakeException -> installTls12 {
                        if (!isAlreadyTriedLogin) {
                            login(login, password)
                            isAlreadyTriedLogin = true
                        }
                    }
                    is LoginOrPasswordIsIncorrectException -> {
                        val errorMessage = resources.getString(R.string.login_or_password_incorrect_error)
                        showAlert(errorMessage)
                    }
                    is ServerSiteException -> {
                        val errorMessage = resources.getString(R.string.login_server_error)
                        showAlert(errorMessage)
                    }
                    is TimeoutException -> {
                        // Timeouts use the shared error dialog rather than showAlert, so
                        // alertDialog is not tracked for them.
                        dialogs.showError(getString(R.string.internet_error_title), getString(R.string.internet_error_message))
                    }
                    is BrutForceLoginException -> {
                        // Uses the exception's own message, falling back to a fixed wait notice
                        // when it has none.
                        showAlert(it?.message ?: "Please wait 2 minutes before next login attempt.")
                    }
                    else -> showAlert(it?.message ?: "An unknown error occurred when connecting to our server. Please try again.")
                }
            })

        compositeDisposable.add(disposable)

        // Logged for every attempt, including retries and failures, not only for successful
        // logins.
        firebaseAnalytics.logEvent("login", null)
    }

    private fun setCurrentLanguage() {
        binder.leftIcon.setImageResource(language.flag)
        binder.logoImage.setImageResource(language.logo)
        binder.rootLayout.setBackgroundColor(language.loginScreenColor)
        // Rewriting the fields from the account replaces anything the user has typed.
        binder.loginField.setText(account.login)
        binder.passwordField.setText(account.password)
    }

    internal fun showAlert(message: String) {
        Log.warn("LoginActivity: showAlert MSG: $message")
        // The dialog is built in a handler post; if handler is null, the safe call skips it and
        // only the log line remains.
        handler?.post {
            val alertDialogBuilder = AlertDialog.Builder(this@LoginActivity)
            alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton("OK"
            ) { dialog, _ -> dialog.dismiss() }
            // Only the most recent alert is kept, so onStop dismisses that one alone.
            alertDialog = alertDialogBuilder.show()
    }
}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The appearance is reapplied only when both the request code and the result code match
        // these fixed values.
        if (requestCode == 233 && resultCode == 232) {
            setCurrentLanguage()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Intent extra key; a true value makes onCreate log in with the stored account.
         */
        const val AUTO_LOGIN_INTENT = "com.telnezo.jp.loginActivity.autoLogin"

        /**
         * Relative path that the forgot-password handler appends to language.baseUrl.
         */
        private const val FORGOTTEN_PASSWORD_URL = "member/login_new.php"

        /**
         * Starts the screen without the auto-login extra, so the user must press the login button.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
