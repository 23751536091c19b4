/*
 * One class implements many single-method callback interfaces: future completion, shake detection,
 * file download, transport critical sections, player listener events, track info creation, RxJava
 * single subscription, purchase acknowledgement and item clicks. Each method reads the constructor
 * values first and second and casts them to the types that callback needs. Where one interface
 * serves more than one use, kind picks the branch. For example, 19 routes an acknowledgement to
 * the billing lifecycle, 18 takes the HTTP path, 16 the int-array track path and 3 the event
 * write. A wrong pairing of kind and values fails with ClassCastException when the callback fires.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.telnezo.jp.core.data.networking.HttpManagerImpl
import com.telnezo.jp.domain.callbacks.ItemListCallback
import com.telnezo.jp.domain.purchases.BillingClientLifecycle
import com.telnezo.jp.domain.purchases.SubscriptionsStore
import com.telnezo.jp.presentation.screens.lineByLine.LineByLineAdapter
import com.telnezo.jp.presentation.screens.lineByLine.LineByLineFragment
import com.telnezo.jp.services.myTeacher.uploading.MyTeacherMessageFileSender

import app.dispatch.ActionRunnable

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.io.File
import java.io.InputStream

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred

/**
 * Shared callback object: [kind] selects which behaviour runs, [first] and [second]
 * hold the values that behaviour works on.
 */
class DispatchingCallback(val kind: Int, val first: Any?, val second: Any?) : CallbackToFutureAdapter.Resolver<Any?>, ViewIndexingTrigger.OnShakeListener, FileDownloadTask.Callback, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.IterationFinishedEvent<Any?>, ListenerSet.Event<Any?>, DefaultTrackSelector.TrackInfo.Factory<Nothing>, SingleOnSubscribe<Any?>, AcknowledgePurchaseResponseListener, ItemListCallback {

    override fun onShake() {
        // A null settings object is allowed here; it only makes codelessEventsEnabled false, so
        // the shake does nothing.
        val fetchedAppSettings = this.first as FetchedAppSettings?
        val appId = this.second as String
        // Work runs only when this check returns false, and any throwable is handed to the handler
        // below, so a failure never leaves the listener.
        if (!CrashShieldHandler.b(CodelessManager::class.java)) {
            try {
                val codelessEventsEnabled = fetchedAppSettings != null && fetchedAppSettings.j
                val codelessSetupEnabled = FacebookSdk.d()
                // Both the fetched app flag and the SDK-wide flag must be true before a session
                // check is scheduled.
                if (codelessEventsEnabled && codelessSetupEnabled) {
                    val codelessManager = CodelessManager
                    if (!CrashShieldHandler.b(codelessManager)) {
                        try {
                            // Only one session check may run at a time
                            if (!CodelessManager.h) {
                                // The flag is set before scheduling, so shakes arriving while the
                                // queued task is pending find it true and are skipped.
                                CodelessManager.h = true
                                // The check runs off the calling thread on the SDK executor,
                                // carrying the app id.
                                FacebookSdk.e().execute(ActionRunnable(appId, 9))
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(codelessManager, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.a(CodelessManager::class.java, e)
            }
        }
    }

    /**
     * Links the Deferred to the adapter's future: the completion handler resolves the completer
     * when the Deferred finishes, and second is returned as the adapter's tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = this.first as Deferred<*>
        deferred.invokeOnCompletion(AsListenableFutureCompletion(completer, deferred))
        return this.second
    }

    override fun execute(): Any? {
        val uploader = this.first as Uploader
        // Kind 3 writes a batch of events; every other kind records dropped-event counts.
        when (this.kind) {
            3 -> {
                val events = this.second as Iterable<*>
                uploader.c.q(events)
                return null
            }
            else -> {
                // Each entry maps a key to how many events were dropped. For example, "k" to 5
                // records 5 drops for "k" with the invalid-payload reason.
                val map = this.second as Map<*, Int>
                for (entry in map.entries) {
                    val count = entry.value.toLong()
                    val key = entry.key as String
                    uploader.i.f(count, LogEventDropped.Reason.INVALID_PAYLOD, key)
                }
                // The critical-section contract needs a return value; neither branch produces one.
                return null
            }
        }
    }

    override fun onAcknowledgePurchaseResponse(result: BillingResult): Unit {
        // Kind 19 reports through two shared refs owned by the billing lifecycle. Every other kind
        // passes the result to the subscription store together with its purchase.
        if (this.kind != 19) {
            val store = this.first as SubscriptionsStore
            val purchase = this.second as Purchase
            SubscriptionsStore.onAcknowledgeResponse(store, purchase, result)
        } else {
            BillingClientLifecycle.onAcknowledgeResult(this.first as kotlin.jvm.internal.Ref.IntRef, this.second as Ref.ObjectRef<*>, result)
        }
    }

    override fun onComplete(file: File): Unit {
        val taskHandler = this.first as com.facebook.appevents.ml.ModelManager.TaskHandler
        val model = this.second as com.facebook.appevents.ml.Model
        // Model and file are stored before the pending action runs, so that action can read them.
        taskHandler.g = model
        taskHandler.f = file
        val pendingAction = taskHandler.h
        // With no pending action, the download only records its results.
        pendingAction ?: return
        pendingAction.run()
    }

    override fun invoke(listener: Any?, flags: FlagSet): Unit {
        val defaultAnalyticsCollector = this.first as DefaultAnalyticsCollector
        val player = this.second as Player
        val analyticsListener = listener as AnalyticsListener
        // Wraps the raw flag set with the collector's own data so the listener receives a single
        // grouped events callback.
        analyticsListener.onEvents(player, AnalyticsListener.Events(flags, defaultAnalyticsCollector.e))
    }

    override fun create(index: Int, group: TrackGroup, indices: IntArray): List<Nothing> {
        val parameters = this.first as DefaultTrackSelector.Parameters
        // Kind 16 builds track info from an int array in second; any other kind uses a nullable
        // string instead.
        if (this.kind != 16) {
            val returnVal = DefaultTrackSelector.k(index, group, parameters, this.second as String?, indices)
            return returnVal as List<Nothing>
        } else {
            val returnVal = DefaultTrackSelector.j(parameters, this.second as IntArray?, index, group, indices)
            return returnVal as List<Nothing>
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any?>): Unit {
        // Kind 18 starts the async HTTP request with the string in first; other kinds compress the
        // image read from the stream in second. Both paths signal the result through the emitter.
        if (this.kind != 18) {
            com.telnezo.jp.services.myTeacher.uploading.MyTeacherMessageFileSender.compressImageToEmitter(this.first as MyTeacherMessageFileSender, this.second as InputStream, emitter)
        } else {
            com.telnezo.jp.core.data.networking.HttpManagerImpl.getAsync(this.first as String, this.second as HttpManagerImpl, emitter)
        }
    }

    override fun invoke(listener: Any?): Unit {
        // For every branch that calls the listener, first holds the event time, and the kind
        // decides which callback is invoked and what type second must be.
        when (this.kind) {
            6 -> {
                (((listener as AnalyticsListener)) as AnalyticsListener).onVideoSizeChanged(this.first as AnalyticsListener.EventTime, this.second as VideoSize)
                val videoSize = this.second as VideoSize
                val width = videoSize.a
            }
            7 -> {
                (((listener as AnalyticsListener)) as AnalyticsListener).onAudioAttributesChanged(this.first as AnalyticsListener.EventTime, this.second as AudioAttributes)
            }
            8 -> {
                (((listener as AnalyticsListener)) as AnalyticsListener).onPlaybackParametersChanged(this.first as AnalyticsListener.EventTime, this.second as PlaybackParameters)
            }
            9, 10, 11, 12, 14 -> {
                listener as AnalyticsListener
            }
            13 -> {
                (((listener as AnalyticsListener)) as AnalyticsListener).onTracksChanged(this.first as AnalyticsListener.EventTime, this.second as Tracks)
            }
            else -> {
                (((listener as AnalyticsListener)) as AnalyticsListener).onMetadata(this.first as AnalyticsListener.EventTime, this.second as Metadata)
            }
        }
    }

    override fun onClick(value: Any): Unit {
        // The clicked value must be a String; the adapter and fragment stored at construction are
        // passed along with it.
        com.telnezo.jp.presentation.screens.lineByLine.LineByLineFragment.onAudioUrlReady(this.first as LineByLineAdapter, this.second as LineByLineFragment, value as String)
    }
}
