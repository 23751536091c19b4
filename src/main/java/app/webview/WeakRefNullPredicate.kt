package app.webview

import java.lang.ref.WeakReference
import java.util.function.Predicate

// Matches references whose target has been collected; [type] selects the variant.
class WeakRefNullPredicate(val type: Int) : Predicate<WeakReference<*>> {
    override fun test(weakRef: WeakReference<*>): Boolean = when (type) {
        0 -> weakRef.get() == null
        else -> weakRef.get() == null
    }
}
