/*
 * Builds the upgrade WebView with the activity's callback client, JavaScript on, and wide-viewport
 * overview scaling. It then loads the language's baseUrl joined directly to upgradeUrl.
 */
package com.telnezo.jp.presentation.screens.upgrade

import android.content.Context
import android.webkit.WebView

internal class UpgradeWebViewFactory(
  private val activity: UpgradeAccountActivity
) : (Context) -> WebView {
  override fun invoke(context: Context): WebView {
    // The view is created from the activity, not from the context argument.
    return WebView(activity).apply {
      webViewClient = activity.CallbackWebViewClient()
      settings.loadWithOverviewMode = true
      settings.javaScriptEnabled = true
      settings.useWideViewPort = true
      loadUrl(activity.language.baseUrl + activity.upgradeUrl)
    }
  }
}
