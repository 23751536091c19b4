/*
 * Declares URL helpers that test URLs, add a base URL or API key, and turn file paths into URLs,
 * which may yield null.
 */
package com.telnezo.jp.domain.services.url

interface UrlHelper {

    fun isFullUrl(url: String): Boolean

    fun addBaseUrlIfNecessary(url: String): String

    fun addBaseUrl(url: String): String

    fun addAPIKey(url: String): String

    fun filePathToUrl(filePath: String): String?

    fun isLocalUrl(url: String): Boolean
}
