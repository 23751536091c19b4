package com.telnezo.jp.data.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.presentation.screens.login.SignInActivity
import com.telnezo.jp.utils.Logger

class KeyNotRecognizedErrorHandler(
	private val context: Context,
	private val account: Account,
	private val logger: Logger
) {

	@SuppressLint("CheckResult")
	fun handle() {
		// The application context starts it, so the sign-in screen needs a task of its own.
		val intent = Intent(context, SignInActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		context.startActivity(intent)
		logger.error("Key Not Recognized. Redirecting to Login screen.")
	}

}
