/*
 * Runs one deferred callback chosen by [type], reading its inputs from three untyped fields whose
 * names do not describe their contents, and casting whichever fields that branch uses. Callers
 * must fill the fields with exactly the types the chosen branch casts to, or run() throws
 * ClassCastException. Branches cover a WebView active check, two login completions, media and DRM
 * event delivery, feeding one future's value into another, and starting a Task tied to a
 * TaskCompletionSource.
 */
package app.webview

import sdk.internal.core.webview.WebViewController
import sdk.internal.core.webview.WebViewController.ActiveCheckFailure
import sdk.internal.core.webview.WebViewController.ActiveCheckSuccess
import android.os.Bundle
import android.webkit.WebView
import androidx.room.QueryInterceptorDatabase
import clarity.log.ProfileRequests
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.common.d
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

// Runs one of several posted callbacks, selected by [type].
class CallbackRunnable(val type: Int, val constructors: Any?, val declaredConstructors: Any?, val methods: Any?) : Runnable {
    /**
     * The casts to generic future, function and Task types cannot be checked at runtime, so a
     * wrong type argument fails only later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val view = constructors as WebView
                val activeCheck = declaredConstructors as String
                val controller = methods as WebViewController
                // JsEvaluator gets a success callback built from the controller, view and string,
                // and a failure callback built from the controller alone.
                ProfileRequests.JsEvaluator.execute(ActiveCheckSuccess(controller, view, activeCheck), false, ActiveCheckFailure(controller), null)
            }
            1 -> (constructors as QueryInterceptorDatabase).c.a()
            2 -> {
                val handler = constructors as CustomTabLoginMethodHandler
                val request = declaredConstructors as LoginClient.Request
                val values = methods as Bundle
                // p receives either the bundle with a null error or, when j or the first p throws
                // FacebookException, a null bundle with that error.
                try {
                    handler.j(values, request)
                    handler.p(request, values, null)
                } catch (error: FacebookException) {
                    handler.p(request, null, error)
                }
            }
            3 -> {
                val handler = constructors as NativeAppLoginMethodHandler
                val request = declaredConstructors as LoginClient.Request
                val extras = methods as Bundle
                try {
                    handler.j(extras, request)
                    handler.q(extras, request)
                } catch (error: FacebookServiceException) {
                    val requestError = error.requestError
                    handler.p(request, requestError.d, requestError.a(), requestError.b.toString())
                } catch (error: FacebookException) {
                    // Other Facebook errors pass only their message, with null for the other
                    // details.
                    handler.p(request, null, error.message, null)
                }
            }
            // b!! throws NullPointerException when b is null; the reuse evaluation may be null.
            4 -> (constructors as AudioRendererEventListener.EventDispatcher).b!!.onAudioInputFormatChanged(declaredConstructors as Format, methods as DecoderReuseEvaluation?)
            5 -> {
                val dispatcher = constructors as DrmSessionEventListener.EventDispatcher
                (declaredConstructors as DrmSessionEventListener).onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, methods as Exception)
            }
            6 -> {
                val dispatcher = constructors as MediaSourceEventListener.EventDispatcher
                (declaredConstructors as MediaSourceEventListener).l(dispatcher.windowIndex, dispatcher.mediaPeriodId, methods as MediaLoadData)
            }
            7 -> {
                val future = constructors as ListenableFuture<Any?>
                val outputFuture = declaredConstructors as SettableFuture<Any?>
                val function = methods as AsyncFunction<Any?, Any?>
                val result: Any?
                try {
                    // Futures.b(future) yields the value given to the function; each catch below
                    // forwards its failure to outputFuture and returns, so the function runs only
                    // on success.
                    result = Futures.b(future)
                } catch (e: CancellationException) {
                    // Cancellation of the input becomes cancellation of the output; false requests
                    // no interrupt.
                    outputFuture.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    // Unwraps to the underlying cause, falling back to the ExecutionException
                    // itself when it has none.
                    outputFuture.setException(e.cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    outputFuture.setException(e)
                    return
                } catch (e: Error) {
                    outputFuture.setException(e)
                    return
                }
                try {
                    // setFuture makes outputFuture complete with whatever the function's returned
                    // future completes with.
                    outputFuture.setFuture(function.apply(result))
                } catch (e: Throwable) {
                    // Catching Throwable keeps a throwing function from escaping run() and leaving
                    // outputFuture unfinished.
                    outputFuture.setException(e)
                }
            }
            8 -> (constructors as VideoRendererEventListener.EventDispatcher).b!!.onVideoInputFormatChanged(declaredConstructors as Format, methods as DecoderReuseEvaluation?)
            else -> {
                val callable = constructors as Callable<*>
                val executor = declaredConstructors as Executor
                val source = methods as TaskCompletionSource<Any?>
                // A failed call or a non-Task result throws inside this try and lands on source;
                // otherwise continueWith attaches d(1, source) to run on executor.
                try {
                    (callable.call() as Task<Any?>).continueWith(executor, d(1, source))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
        }
    }
}
