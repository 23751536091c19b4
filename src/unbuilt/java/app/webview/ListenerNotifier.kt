/*
 * Runs one deferred notification chosen by [type], passing the integer field to whichever callee
 * the branch builds from [listener] and [eventSet]. Branch 0 gives JsEvaluator reinjection
 * callbacks, branches 1 and 2 call profile-installer callbacks, branch 3 reports a DRM session
 * acquisition, and the default hands the listener set, integer and event to ListenerSet.a.
 */
package app.webview

import sdk.internal.core.webview.WebViewController
import sdk.internal.core.webview.WebViewController.ReinjectFailure
import sdk.internal.core.webview.WebViewController.ReinjectSuccess
import android.webkit.WebView
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller
import clarity.log.ProfileRequests
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.ListenerSet
import java.util.concurrent.CopyOnWriteArraySet

// Runs one of several posted callbacks, selected by [type].
class ListenerNotifier(val listener: Any?, val frameworkListenerInvocation: Int, val eventSet: Any?, val type: Int) : Runnable {

    /**
     * Takes eventSet before the integer; both orders fill the same fields, so callers may pass
     * them either way.
     */
    constructor(listener: Any?, eventSet: Any?, frameworkListenerInvocation: Int, type: Int) :
            this(listener, frameworkListenerInvocation, eventSet, type)

    override fun run() {
        when (type) {
            0 -> {
                val controller = listener as WebViewController
                val view = eventSet as WebView
                ProfileRequests.JsEvaluator.execute(ReinjectSuccess(controller, view, frameworkListenerInvocation), false, ReinjectFailure(controller, view), null)
            }
            1 -> (listener as DeviceProfileWriter).b.b(frameworkListenerInvocation, eventSet)
            2 -> (listener as ProfileInstaller.DiagnosticsCallback).b(frameworkListenerInvocation, eventSet)
            3 -> {
                val dispatcher = listener as DrmSessionEventListener.EventDispatcher
                val drmListener = eventSet as DrmSessionEventListener
                // The integer becomes the third argument, beside the window index and period id
                // taken from the dispatcher.
                drmListener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, frameworkListenerInvocation)
            }
            else -> ListenerSet.a(listener as CopyOnWriteArraySet<*>, frameworkListenerInvocation, eventSet as ListenerSet.Event<*>)
        }
    }
}
