/*
 * Shows a bar with a bold title and description and, once init() supplies a verificator and
 * dialogs, runs an email verification request when tapped. The isInProcess flag ignores repeat
 * taps until the request fails or the user presses OK in the result dialog. The request runs in
 * GlobalScope off the main thread, then switches to Main to hide the spinner and show either the
 * returned title and text or an error dialog. Pressing OK runs check() and, if it returns true,
 * hides the bar and closes the dialog.
 */
package com.telnezo.jp.presentation.screens.dashboard.view

import android.content.Context
import android.content.DialogInterface
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import com.telnezo.jp.common_views.dialogs.Dialogs
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.domain.services.EmailVerificationResponse
import com.telnezo.jp.domain.services.EmailVerificator
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.NotVerifiedBarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyEmailBar
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Assigned in initView from the init block, so it is ready before any click can reach the
    // handlers.
    private lateinit var binder: NotVerifiedBarBinding

    // Set on tap and cleared only in showError or the OK callback; while true, taps are ignored.
    private var isInProcess = false

    init {
        initView(attrs, defStyleAttr)
    }

    private fun tryHandleClick(
        verificator: EmailVerificator, dialogs: Dialogs
    ) {
        // Catches only exceptions thrown before the coroutine starts; failures inside it are
        // handled in handleClick.
        try {
            handleClick(verificator, dialogs)
        } catch (e: Exception) {
            showError(dialogs, e)
        }
    }

    private fun handleClick(
        verificator: EmailVerificator, dialogs: Dialogs
    ) {
        showSpinner()
        GlobalScope.launch {
            val data: EmailVerificationResponse.Data
            // data is assigned only on success, because a failure returns early from the
            // coroutine.
            try {
                data = verificator.verify()
            } catch (e: Exception) {
                // The spinner and dialogs are views, so they are updated on the main thread.
                withContext(Dispatchers.Main) {
                    showError(dialogs, e)
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                hideSpinner()
                dialogs.showCustomOkMessage(data.title, data.text, false) { dialog, _ ->
                    isInProcess = false
                    handleClickOk(verificator, dialog)
                }
            }
        }
    }

    private fun showSpinner() {
        binder.spinner.visibility = View.VISIBLE
    }

    private fun hideSpinner() {
        binder.spinner.visibility = View.GONE
    }

    private fun showError(dialogs: Dialogs, e: Exception) {
        isInProcess = false
        hideSpinner()
        val title = context.getString(R.string.not_verified_error_title)
        // InternetConnectionException gives the no-internet message; any other exception gives the
        // server-offline message.
        val message = when (e) {
            is CloudRepository.InternetConnectionException -> {
                context.getString(R.string.error_no_internet)
            }
            else -> {
                context.getString(R.string.error_server_offline)
            }
        }
        dialogs.showError(title, message)
    }

    // Hides the bar and closes the dialog once the email is confirmed as verified
    private fun handleClickOk(verificator: EmailVerificator, dialog: DialogInterface) {
        GlobalScope.launch {
            val isValid = verificator.check()
            // When check() returns false nothing changes, so the bar stays visible.
            if (isValid) {
                withContext(Dispatchers.Main) {
                    binder.root.visibility = View.GONE
                    dialog.dismiss()
                }
            }
        }
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        val layoutInflater = LayoutInflater.from(context)
        this.binder = NotVerifiedBarBinding.inflate(layoutInflater, this, true)

        val htmlText = "<b>" + resources.getString(R.string.not_verified_bar_title) + "</b><br>" +
                resources.getString(R.string.not_verified_bar_description)

        // Legacy mode turns the <b> tag into bold and <br> into a line break, and any markup in
        // the inserted strings is parsed too.
        val html: Spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binder.text.text = html
    }

    // Taps do nothing until this is called, and calling it again replaces the listener.
    fun init(verificator: EmailVerificator, dialogs: Dialogs) {
        setOnClickListener {
            if (isInProcess) return@setOnClickListener
            isInProcess = true
            tryHandleClick(verificator, dialogs)
        }
    }
}
