package app.webview

import android.view.View
import java.lang.ref.WeakReference
import java.util.function.Predicate

// Matches references that point to [view]; [type] selects the variant.
class WeakRefViewPredicate(val view: View, val type: Int) : Predicate<WeakReference<*>> {
    override fun test(weakRef: WeakReference<*>): Boolean = when (type) {
        0 -> weakRef.get() == view
        else -> weakRef.get() == view
    }
}
