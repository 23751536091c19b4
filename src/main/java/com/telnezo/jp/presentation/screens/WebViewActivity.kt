/*
 * Shows one web page whose address comes from the "url" extra, with header text from the "header"
 * extra and a back icon that finishes the activity. Without a url, onCreate returns after setting
 * the layout, leaving the page blank.
 */
package com.telnezo.jp.presentation.screens

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import com.telnezo.jp.R

class WebViewActivity : BaseActivity() {
    private val onBackClicked = View.OnClickListener {
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_activity)
        intent.apply {
            val url = getStringExtra("url") ?: return
            val web: WebView = findViewById(R.id.webView)!!
            val back: ImageView = findViewById(R.id.backBtn)!!
            val head: TextView = findViewById(R.id.headerWeb)!!
            web.loadUrl(url)
            back.setImageResource(R.drawable.back_white)
            // A missing header extra gives null, which leaves the header text empty.
            head.text = getStringExtra("header")
            back.setOnClickListener(onBackClicked)
        }
    }
}
