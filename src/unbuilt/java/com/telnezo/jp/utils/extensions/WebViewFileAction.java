/*
 * RxJava Action that, when run, passes its WebView and File to WebViewKt.loadFile.
 */
package com.telnezo.jp.utils.extensions;

import android.webkit.WebView;

import io.reactivex.functions.Action;

import java.io.File;

public final class WebViewFileAction implements Action {
   public final WebView webView;
   public final File file;

   public WebViewFileAction(WebView webView, File file) {
      this.webView = webView;
      this.file = file;
   }

   @Override
   public final void run() {
      WebViewKt.loadFile(this.webView, this.file);
   }
}
