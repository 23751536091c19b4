package com.telnezo.jp.presentation.screens

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.core.presentation.BaseFragment
import com.obvefen.obvefen101.R

/**
 * A web page inside the main screen: a bundled asset page when isLocal, else a site page. An
 * address without a scheme is a path on the current language's site.
 */
class WebViewFragment : BaseFragment(R.layout.fragment_web_view) {

    private val args: WebViewFragmentArgs by navArgs()
    private var webView: WebView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.webViewHeader)!!.setBackgroundColor(language.topBarColor)
        view.findViewById<TextView>(R.id.webViewTitle)!!.text = args.header
        view.findViewById<ImageView>(R.id.webViewBack)!!.setOnClickListener { activity?.onBackPressed() }
        val url = if (args.isLocal || args.url.contains("://")) args.url else language.baseUrl + args.url
        webView = view.findViewById<WebView>(R.id.webView)!!.apply {
            webViewClient = WebViewClient()
            settings.allowFileAccess = args.isLocal
            loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!args.isShowBottomMenu) hideBottomMenu()
    }

    /** Back steps through the page history first. */
    override fun onBackPressed(): Boolean {
        val web = webView
        return if (web != null && web.canGoBack()) {
            web.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
