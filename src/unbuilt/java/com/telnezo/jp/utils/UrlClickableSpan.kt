/*
 * Link span drawn in a fixed blue, never underlined and optionally fake-bold, that on click opens
 * WebViewActivity with the url and header extras.
 */
package com.telnezo.jp.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.telnezo.jp.presentation.screens.WebViewActivity

class UrlClickableSpan(private val localUrl: String, private val localHeader: String, private val context: Context,
					   private val isBold: Boolean) : ClickableSpan() {
	override fun onClick(widget: View) {
		val intent = Intent(widget.context, WebViewActivity::class.java)
		intent.putExtra("url", localUrl)
		intent.putExtra("header", localHeader)
		// The intent is built from the clicked view's context but started from the stored context.
		context.startActivity(intent)
	}

	override fun updateDrawState(ds: TextPaint) {
		super.updateDrawState(ds)
		ds.color = Color.parseColor("#0070E0")
		ds.isUnderlineText = false
		ds.isFakeBoldText = isBold
	}
}
