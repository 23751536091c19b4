/*
 * Shows web pages inside Android WebViews as Compose content for the join-now screen. Two lambdas
 * each wrap a full-size WebView on a fixed address, and lambda3 places the second one in a white,
 * top-rounded Surface at the bottom of its dialog window. AppleWebView loads a given address with
 * JavaScript on, an optional cookie and a back-key hook.
 */
package com.telnezo.jp.presentation.screens.login

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogWindowProvider

val lambda1: @Composable () -> Unit = {
    val mUrl = "https://www.google.com"
    AndroidView(
        factory = { context: Context ->
            WebView(context).apply {
                // MATCH_PARENT in both directions makes the WebView fill the space AndroidView
                // gives it.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Setting any WebViewClient keeps followed links loading inside this WebView.
                webViewClient = WebViewClient()
                // This loads once at creation, and the update block below reloads the same address
                // whenever it runs.
                loadUrl(mUrl)
            }
        },
        update = { webView: WebView ->
            webView.loadUrl(mUrl)
        }
    )
}

/**
 * This is the same as lambda1, and it is the copy that lambda3 and BottomSheetContentBody show.
 */
val lambda2: @Composable () -> Unit = {
    val mUrl = "https://www.google.com"
    AndroidView(
        factory = { context: Context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webViewClient = WebViewClient()
                loadUrl(mUrl)
            }
        },
        update = { webView: WebView ->
            webView.loadUrl(mUrl)
        }
    )
}

/**
 * This must run inside a dialog, because the parent cast throws ClassCastException anywhere else;
 * the sheet is half the screen height, for example 400 dp on an 800 dp screen.
 */
val lambda3: @Composable () -> Unit = {
            // Get the dialog’s DialogWindowProvider
            val dialogWindowProvider = (LocalView.current.parent as DialogWindowProvider)
            // Align the window to the bottom of the screen
            dialogWindowProvider.window.setGravity(Gravity.BOTTOM)
            Surface(
                modifier = Modifier.fillMaxWidth().height(LocalConfiguration.current.screenHeightDp.dp * 0.5f),
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                color = Color.White,
                content = lambda2
            )
    }

/** The join screen's bottom sheet body: the web page of [lambda2]. */
@Composable
fun BottomSheetContentBody() = lambda2()

/**
 * Apple sign-up page in a web view. The stored session cookie is set for the page's address
 * before loading, so the site knows the app's session; the page is left through [onClose].
 */
@Composable
fun AppleWebView(url: String, cookie: String?, onClose: () -> Unit) {
    // There is no update block, so later url or cookie values never reach the WebView once it is
    // built.
    AndroidView(
        factory = { context: Context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
                // The cookie is set before loadUrl so the first request already carries it, and a
                // null or empty cookie is skipped.
                if (!cookie.isNullOrEmpty()) CookieManager.getInstance().setCookie(url, cookie)
                // The listener consumes only the back key's release; the back press-down and all
                // other keys return false and pass on.
                setOnKeyListener { _, keyCode, event ->
                    val back = keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
                    if (back) onClose()
                    back
                }
                loadUrl(url)
            }
        }
    )
}
