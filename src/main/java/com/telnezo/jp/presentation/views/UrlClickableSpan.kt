/*
 * A clickable text span that opens WebViewActivity with a fixed URL and header when tapped. It
 * draws the link in a fixed colour with no underline, and in fake bold when isBold is set.
 */
package com.telnezo.jp.presentation.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.telnezo.jp.presentation.screens.WebViewActivity

class UrlClickableSpan(private val localUrl: String, private val localHeader: String, private val context: Context, private val isBold : Boolean = false) : ClickableSpan()  {
    /**
     * The intent is built from the widget's context but started with the context given to the
     * constructor.
     */
    override fun onClick(widget: View) {
        val intent = Intent(widget.context, WebViewActivity::class.java)
        intent.putExtra("url", localUrl)
        intent.putExtra("header", localHeader)
        context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Overrides the link colour chosen by super.updateDrawState and removes its underline.
        ds.color = Color.parseColor("#0070E0")
        ds.isUnderlineText = false
        ds.isFakeBoldText = isBold
    }
}
