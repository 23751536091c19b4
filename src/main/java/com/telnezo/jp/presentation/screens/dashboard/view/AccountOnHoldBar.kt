/*
 * A dashboard bar that, once init has been called, answers a tap by hiding itself and opening the
 * Play Store subscriptions page for the current subscription id and this app's package. The
 * isInProcess flag is set on tap and cleared either in the coroutine's finally block or in
 * showError, so extra taps are ignored while a launch is pending. Any failure shows an error
 * dialog, and the message asks the user to enable Wi-Fi only for
 * CloudRepository.InternetConnectionException.
 */
package com.telnezo.jp.presentation.screens.dashboard.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telnezo.jp.R
import com.telnezo.jp.common_views.dialogs.Dialogs
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.domain.purchases.utils.SubscriptionIdUtils
import com.obvefen.obvefen101.databinding.AccountOnHoldBarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountOnHoldBar : FrameLayout {

    private lateinit var binder: AccountOnHoldBarBinding
    val preferences: Preferences by lazy { CoreApplication.instance.coreComponent.preferences }
    /**
     * Guard against repeated taps; main-thread code is the only code that reads or writes it.
     */
    private var isInProcess = false

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs, defStyle)
    }

    /**
     * Until this is called, the bar has no click listener and taps do nothing. Calling it again
     * replaces the listener along with its language and dialogs.
     */
    fun init(language: String, dialogs: Dialogs) {
        setOnClickListener {
            if (isInProcess) return@setOnClickListener
            isInProcess = true
            tryHandleClick(language, dialogs)
        }
    }

    private fun tryHandleClick(language: String, dialogs: Dialogs) {
        // Catches exceptions thrown while starting the coroutine. Failures inside the coroutine
        // are handled by handleClick's own try.
        try {
            handleClick(language, dialogs)
        } catch (e: Exception) {
            showError(dialogs, e)
        }
    }

    // Hides the bar and opens the Play Store page for managing the current subscription.
    private fun handleClick(language: String, dialogs: Dialogs) {
        // Runs on Main because the body changes view visibility and starts an activity.
        GlobalScope.launch(Dispatchers.Main) {

            val appPackageName = context.packageName
            val subscriptionId = SubscriptionIdUtils.getCurrentSubscriptionId(
                preferences.getGoogleSubscriptionType(),
                preferences.getGoogleSubscriptionPeriod(),
                language
            )

            try {
                binder.root.visibility = View.GONE
                // The subscription id and package name are passed as the sku and package query
                // parameters.
                val uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=$subscriptionId&package=$appPackageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showError(dialogs, e)
                }
            } finally {
                // Clears the guard even when startActivity throws, so the next tap is handled.
                isInProcess = false
            }
        }
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        val inflater = LayoutInflater.from(context)
        binder = AccountOnHoldBarBinding.inflate(inflater, this, true)
        binder.messageText.text = resources.getString(R.string.account_on_hold_message)
    }

    private fun showError(dialogs: Dialogs, e: Exception) {
        // Clears the guard so the user can tap again after seeing the error.
        isInProcess = false
        val title = context.getString(R.string.error_unknown_title)
        val message = if (e is CloudRepository.InternetConnectionException) {
            context.getString(R.string.enable_wifi_message)
        } else {
            context.getString(R.string.error_opening_subscription_manage)
        }
        dialogs.showError(title, message)
    }
}
