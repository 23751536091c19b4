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
		val intent = Intent(context, SignInActivity::class.java)
		context.startActivity(intent)
		logger.error("Key Not Recognized. Redirecting to Login screen.")
	}

}
