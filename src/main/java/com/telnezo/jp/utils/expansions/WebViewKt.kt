/*
 * Routes mailto: and tel: links clicked in a WebView to the system mail and dialer apps instead of
 * loading them in the page, while every other URL is loaded by the WebView as usual.
 */
package com.telnezo.jp.utils.expansions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/* Add listener to web client for open mail app and phone call from web view */
fun WebView.setMailPhoneWebClient() {
    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request!!.url.toString()
            return if (url.startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse(url)
                // When no app can take the intent the exception is ignored, yet true is still
                // returned, so the WebView never tries to load the link itself.
                try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { }
                true
            } else if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(url)
                try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { }
                true
            } else {
                // Returning false lets the WebView load http and other schemes on its own.
                false
            }
        }
    }
}
