/*
 * Rewrites outgoing requests before passing them down the chain. Every request gets a User-Agent
 * header from buildSettings.getDeviceString(). POST requests also have their body rebuilt as
 * form-encoded text, and isNeedAddKey decides whether the account key is appended for a fixed set
 * of learning-center endpoints.
 */
package com.telnezo.jp.data.network

import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.extensions.bodyToString
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

class InnovativeRequestInterceptor(
	private val account: Account,
	private val buildSettings: BuildSettings
) : Interceptor {

	/**
	 * Skips the key when the existing body contains the text "key" anywhere, including inside
	 * another parameter name or value. Otherwise it matches the URL by substring against the
	 * listed endpoints.
	 */
	private fun isNeedAddKey(url: String, request: Request): Boolean {
		val bodyText = request.body.bodyToString()
		if (bodyText.contains("key")) return false
		return (
			url.contains("learningcenter/json/categories")
				|| url.contains("learningcenter/json/mycompleted2")
				|| url.contains("learningcenter/json/setcompleted")
				|| url.contains("learningcenter/json/subscription")
				|| url.contains("learningcenter/json/newest2")
				|| url.contains("learningcenter/wordbankjson/getwordbank")
				|| url.contains("learningcenter/wordbankjson/addlog_post")
				|| url.contains("learningcenter/json/setwotd")
			)
	}

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val original = chain.request()
		val url = chain.request().url.toString()
		val requestBuilder = original.newBuilder()
		val request: Request = if (original.method == "POST") {
			val bodyParamsBuilder = FormBody.Builder()
			if (isNeedAddKey(url, original)) {
				bodyParamsBuilder.add("key", account.key)
			}
			val body = bodyParamsBuilder.build()

			val oldBody = original.body.bodyToString()
			// Joins the old and new parameters with "&" only when the old body has content. For
			// example, "a=1" plus a key K gives "a=1&key=K", and an empty old body gives "key=K".
			val separator = if (oldBody.isNotEmpty()) "&" else ""
			val text = "$oldBody$separator${body.bodyToString()}"
			val s = buildSettings.getDeviceString()
			requestBuilder.header("User-Agent", s)
			// The rebuilt text replaces the original body and sets a form-encoded UTF-8 content
			// type, whatever type the original body had.
			requestBuilder.method("POST", text.toRequestBody("application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull()))
			requestBuilder.build()
		} else {
			val s = buildSettings.getDeviceString()
			requestBuilder.header("User-Agent", s)
			requestBuilder.build()
		}
		return chain.proceed(request)
	}

}
