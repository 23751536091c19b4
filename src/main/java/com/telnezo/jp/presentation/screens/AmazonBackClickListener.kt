/*
 * Makes a back click step the WebView back through its history, and finish the
 * UpgradeAccountActivity once the WebView cannot go back.
 */
package com.telnezo.jp.presentation.screens

import android.view.View
import android.webkit.WebView
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity

internal class AmazonBackClickListener(
    private val webView: WebView,
    private val activity: UpgradeAccountActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (webView.canGoBack())
            webView.goBack()
        else
            activity.finish()
    }
}
