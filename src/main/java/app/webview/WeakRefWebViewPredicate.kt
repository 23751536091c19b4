package app.webview

import android.webkit.WebView
import java.lang.ref.WeakReference
import java.util.function.Predicate

// Matches references that point to [webView]; [type] selects the variant.
class WeakRefWebViewPredicate(val webView: WebView, val type: Int) : Predicate<WeakReference<*>> {
    override fun test(weakRef: WeakReference<*>): Boolean = when (type) {
        0 -> weakRef.get() == webView
        1 -> weakRef.get() == webView
        else -> weakRef.get() == webView
    }
}
