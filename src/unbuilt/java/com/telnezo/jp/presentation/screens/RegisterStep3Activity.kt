/*
 * Shows the last registration step: a rules text with two clickable document links, styled headers
 * and buttons, and a finish button that submits the stored temporary account data to the auth
 * service. When the screen is created it also starts reading the install referrer in the
 * background. When registration completes, it sets a shared flag, logs a sign-up analytics event
 * tagged with the referrer if one was read by then, and opens the login screen with an auto-login
 * extra. Errors are routed by type to installTls12, a dialog with the registration message, or an
 * internet-error message.
 */
package com.telnezo.jp.presentation.screens

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod

import androidx.databinding.DataBindingUtil

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.exceptions.RegistrationException
import com.telnezo.jp.presentation.views.UrlClickableSpan
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.RegisterStep3ActivityBinding

import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

class RegisterStep3Activity : BaseActivity() {
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Stays null until the referrer callback gets code 0 and the read succeeds; while null or
     * empty, sendRegistrationEvent sends nothing.
     */
    private var referrer: String? = null
    /**
     * Assigned as the last step of onCreate; sendRegistrationEvent reads it only from the
     * registration completion path, which starts from the finish button.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Created lazily on first access, which happens in onCreate after super.onCreate.
     */
    private val binder: RegisterStep3ActivityBinding by lazy { DataBindingUtil.f(this, LAYOUT_ID) }

    private fun getStarted(){
        val app = InnovativeApplication.instance
        val component = app.component
        val authService = component.authService
        // Uses the temporary email, level and password kept on account from the earlier steps.
        val completable = authService
               .register(account.tempEmail, account.tempLevel, account.tempPassword)
        // Subscription and observation each go to the scheduler given to their wrapper; the
        // observer below starts activities and shows dialogs.
        CompletableObserveOn(CompletableSubscribeOn(completable, Schedulers.c()), AndroidSchedulers.a())
                .b(object : CompletableObserver {
                    override fun onComplete() {
                        // Set before the event and navigation, so it is already true when
                        // LoginActivity starts.
                        IS_JUST_REGISTERED = true
                        sendRegistrationEvent()

                        val intent = Intent()
                        intent.setClass(this@RegisterStep3Activity, LoginActivity::class.java)
                        // If LoginActivity is already in the task, the activities above it are
                        // cleared rather than stacking a second copy.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.putExtra("com.telnezo.jp.loginActivity.autoLogin", true)
                        startActivity(intent)
                    }

                    // Types are tested in order and the first match wins; TimeoutException and
                    // IOException both show the internet message, and any other error is only
                    // logged.
                    override fun onError(e: Throwable) {
                        logger.error("Registration error : " + e.message)
                        if (e is SSLException) {
                            installTls12()
                        } else if (e is SSLHandshakeException) {
                            installTls12()
                        } else if (e is RegistrationException) {
                            showRegistrationError(e)
                        } else if (e is TimeoutException) {
                            dialogs.showInternetErrorMessage()
                        } else if (e is IOException) {
                            dialogs.showInternetErrorMessage()
                        }
                    }

                    override fun onSubscribe(d: Disposable) { }
                })
    }

    private fun installReferrerClient() {
        referrerClient = InstallReferrerClient.b(this).a()
        referrerClient.c(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    0 -> {
                        // Connection established
                        try {
                            // On failure the RemoteException is logged and referrer keeps its
                            // earlier value.
                            val response: ReferrerDetails = referrerClient.a()
                            this@RegisterStep3Activity.referrer = response.a()
                            logger.info(response.a(), "referrer")
                        } catch (e: RemoteException) {
                            logger.logException(e)
                        }

                    }
                    2 -> {
                        // API not available on the current Play Store app
                        logger.info("Install Referrer API not available on the current Play Store app.")
                    }
                    1 -> {
                        // Connection could not be established
                        logger.info("Install Referrer Service unavailable")
                    }
                }
            }

            // The same listener object is handed back to c.
            override fun onInstallReferrerServiceDisconnected() {
                referrerClient.c(this)
            }
        })
    }

    private fun sendRegistrationEvent() {
        // This guard is what keeps the referrer!! below from throwing.
        if (referrer.isNullOrEmpty().not()) {
            // Any exception here is caught and logged, so a failed analytics call does not stop
            // the LoginActivity launch that follows in onComplete.
            try {
                val builder = ParametersBuilder()
                builder.b("method", referrer!!)
                firebaseAnalytics.a("sign_up", builder.a())
            } catch (e: Exception) {
                logger.error("Error sendRegistrationEvent FirebaseAnalytics.Event.SIGN_UP")
            }
        }
    }

    /**
     * Spans the first occurrence of keyText; for allText "Read Terms of Use" and keyText "Terms of
     * Use" the span covers 5 to 17. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is
     * not added to the span.
     */
    private fun setSpan(ssBuilder: SpannableStringBuilder, allText: String, url: String, keyText: String) {
        val endRule = UrlClickableSpan(url, keyText, this)
        val startRule = allText.indexOf(keyText)
        val endRuleIndex = allText.indexOf(keyText) + keyText.length
        ssBuilder.setSpan(endRule, startRule, endRuleIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun showRegistrationError(e: RegistrationException) {
        // onError can arrive after the user has left the screen, so no dialog is built for a
        // finishing activity.
        if (isFinishing) return
        AlertDialog.Builder(this).setTitle("Ooops!")
                .setMessage(e.message)
                .setCancelable(true)
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val allText = getString(R.string.register_finish_text)
        val ssBuilder = SpannableStringBuilder(allText)
        // Both key texts must appear exactly in register_finish_text for the links to land on
        // them; each URL is built from language.baseUrl.
        setSpan(ssBuilder, allText, language.baseUrl + "/theme/documents/terms_of_use.php?mobile", "Terms of Use")
        setSpan(ssBuilder, allText, language.baseUrl + "/theme/documents/privacy.php?mobile", "Privacy Policy")
        binder.registerRulesText.text = ssBuilder
        // Without LinkMovementMethod the TextView would not send taps to the clickable spans.
        binder.registerRulesText.movementMethod = LinkMovementMethod.getInstance()

        //set dinamic typeface
        val museoSans700 = fontsManager.museoSans700
        binder.registerFinishButton.typeface = museoSans700

        val helvetica_lt: Typeface? = fontsManager.helveticaLt
        binder.registerRulesText.typeface = helvetica_lt
        binder.registerFreeAccess.typeface = helvetica_lt
        //Set color from language
        binder.topBar.topBarLayout.setBackgroundColor(language.topBarColor)
        //header style
        binder.registerHeaderText.typeface = fontsManager.helveticaLtBold
        //top bar style

        binder.topBar.topBarText.typeface = fontsManager.museoSans300
        binder.topBar.topBarBackButton.setImageResource(R.drawable.btn_back_on)
        binder.topBar.topBarText.setText(R.string.for_clicking)
        binder.topBar.topBarBackButton.setOnClickListener { finish() }
        binder.registerFinishButton.setOnClickListener { getStarted() }
        // Runs apart from the button, so a quick tap on finish can complete before the referrer is
        // known.
        installReferrerClient()
        firebaseAnalytics = Firebase.analytics
    }

    companion object {
        private const val LAYOUT_ID = R.layout.register_step_3_activity
        /**
         * Public and mutable on the companion, so it keeps its value for the whole process once
         * set.
         */
        var IS_JUST_REGISTERED = false
    }
}
