/*
 * Decides, from the result string of a script check on a WebView, whether to run the reinjection
 * script. Nothing happens when the result is "true" or the page has no URL; otherwise the URL's
 * host and protocol are matched against the allowed domains.
 */
package app.webview

import sdk.internal.core.webview.WebViewController
import android.webkit.ValueCallback
import android.webkit.WebView
import sdk.internal.core.log.Logger
import java.net.URL

class ReinjectCallback(val controller: WebViewController, val webView: WebView) : ValueCallback<String?> {
    override fun onReceiveValue(isActive: String?) {
        if (isActive == "true" || webView.url == null) {
            Logger.debug("Clarity is active or domain is not allowed, isActive: $isActive.")
            return
        }

        // A URL that cannot be parsed does not block reinjection.
        var isAllowedDomain = true
        val allowedDomains: List<String> = controller.settings.allowedDomains
        val urlString = webView.url!!

        var url: URL? = null
        try {
            url = URL(urlString)
        } catch (e: Exception) {
            Logger.warning("Failed to parse URL $urlString because of $e.")
        }
        if (url != null) {
            val host = url.host
            val protocol = url.protocol
            isAllowedDomain = (allowedDomains.contains(host) || allowedDomains.contains("*")
                    || protocol == "file" || host == "appassets.androidplatform.net"
                    || host == "localhost")
        }

        if (isAllowedDomain) {
            Logger.debug("Reinjecting Clarity.")
            // A javascript: URL runs the script in the currently loaded page.
            webView.loadUrl("javascript:" + controller.reinjectScript)
        } else {
            Logger.debug("Clarity is active or domain is not allowed, isActive: $isActive.")
        }
    }
}
