/*
 * Turns relative paths into request URLs: addBaseUrlIfNecessary leaves empty, device-storage and
 * scheme-bearing strings alone and otherwise prepends the language's base URL, while addAPIKey
 * appends the account key as a query parameter.
 */
package com.telnezo.jp.services.url

import android.net.Uri
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

class UrlHelperImpl(
  private val language: Language,
  private val account: Account
) : UrlHelper {

  override fun addAPIKey(url: String): String {
    // Only an existing "?key=", in any letter case, stops the append; a trailing slash is dropped
    // first, so "v1/items/" becomes "v1/items?key=" followed by the key, while "v1/items?a=1" gets
    // "&key=" instead.
    return if (!url.lowercase(Locale.US).contains("?key=")) {
      url.removeSuffix("/") + (if (url.contains("?")) "&key=" else "?key=") + account.key
    } else { url }
  }

  override fun addBaseUrl(url: String): String {
    return language.baseUrl + "/" + url
  }

  override fun addBaseUrlIfNecessary(url: String): String {
    // don't try to parse empty urls
    if (url.isEmpty()) return url

    // if this is a local URL, don't add base url
    if (isLocalUrl(url)) return url

    // if this is a full URL, don't add base url
    if (isFullUrl(url)) return url

    // otherwise, add base url
    return addBaseUrl(url)
  }

  override fun filePathToUrl(filePath: String): String? {
    val file = File(filePath)
    // Holds only the decoded last path segment, so "/data/a%20b.png" yields "a b.png"; it stays
    // null when UTF-8 decoding is unsupported.
    var urlDecodeFileName: String? = null
    try {
      urlDecodeFileName = URLDecoder.decode(file.name, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
      Log.error("filePathToUrl: ${e.message}")
    }
    return urlDecodeFileName
  }

  override fun isFullUrl(url: String): Boolean {
    if (StringUtils.isEmpty(url)) return false
    val uri = Uri.parse(url)
    return uri.scheme != null
  }

  override fun isLocalUrl(url: String): Boolean {
    return url.startsWith("/storage", true)
      || url.startsWith("/data", true)
  }

}
