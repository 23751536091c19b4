/*
 * Logs a throwable's message, or its toString when the message is null.
 */
package com.telnezo.jp.services.myTeacher

import com.telnezo.jp.utils.Log

internal object GetAWSAccessKeyErrorHandler: (Throwable) -> Unit {

	override fun invoke(e: Throwable) {
		Log.error(e.message ?: e.toString())
	}
}
