/*
 * Reacts to a 401 response whose raw text contains "key not recognized". It logs the URL, logs
 * again when the request went outside the current language's base URL, and then calls
 * KeyNotRecognizedErrorHandler.
 */
package com.telnezo.jp.data.network

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.networking.interceptors.RawResponseInterceptor
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.getRawString
import okhttp3.Request
import okhttp3.Response

@Suppress("SpellCheckingInspection")
class KeyNotRecognizedInterceptor(
    private val logger: Logger,
    private val keyNotRecognizedHandler: KeyNotRecognizedErrorHandler,
) : RawResponseInterceptor {

    override fun intercept(
        request: Request,
        rawResponse: String,
        response: Response
    ): Response? {
        val url = request.url
        try {
            if (response.getRawString().contains("key not recognized") && response.code == 401) {
                // The http or https scheme is stripped so the base URL can be matched as a
                // substring of the request URL whatever its scheme.
                val base = InnovativeApplication.getInstance().component.language.baseUrl.replace("https?://".toRegex(), "")
                logger.log("Response $url: key not recognized")
                if (!url.toString().contains(base)) {
                    logger.log("Attempt to access the $base using an inappropriate key")
                }
                keyNotRecognizedHandler.handle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
