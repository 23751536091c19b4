/*
 * Packs three unrelated deferred jobs into one Runnable, chosen by kind and fed by four untyped
 * slots that run() casts back to the types each job expects. Kind 0 runs a click-time event
 * prediction for a view, records the result for its path, and hands any result other than "other"
 * to ViewOnClickListener. Kind 1 finds a transport backend for an event, lets it produce the event
 * to queue, submits a SchedulerTask, and reports success or failure through the callback. Every
 * other kind forwards media load data to a MediaSourceEventListener.
 */
package app.analytics.tasks

import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import java.util.Locale
import org.json.JSONObject
import scheduling.SchedulerTask

/**
 * The meaning of each slot depends on kind, so a slot order that does not match the kind fails
 * with a ClassCastException when run() casts.
 */
class DispatchTask : Runnable {
    // TYPE 0
    constructor(viewMapping: JSONObject, buttonText: String, listener: ViewOnClickListener, pathID: String) {
        this.kind = 0
        this.first = viewMapping
        this.second = buttonText
        // pathID is stored in third and listener in fourth, which is the order run() reads them
        // back for kind 0.
        this.fourth = listener
        this.third = pathID
    }

    /**
     * The caller must place values in the order run() reads them for that kind. For example, kind
     * 1 expects scheduler, transport context, callback, then event.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    val kind: Int

    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    override fun run() {
        when (kind) {
            0 -> {
                // The whole kind 0 job is skipped when CrashShieldHandler.b returns true for
                // ViewOnClickListener. A Throwable raised inside is handed to CrashShieldHandler.a
                // instead of propagating.
                if (!CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    try
                    {
                        val viewMapping = first as JSONObject
                        val eventName = second as String
                        val listener = fourth as ViewOnClickListener
                        val path = third as String
                        // Any Exception in feature building or prediction is swallowed, so a
                        // failure simply records nothing and fires no event.
                        try {
                            // The !! turns a null from Utility.n into an exception, which the
                            // inner catch absorbs. The language is lowercased with the default
                            // locale before it feeds both feature calls.
                            val language = Utility.n(
                                FacebookSdk
                                    .a()
                            )!!.lowercase(Locale.getDefault())
                            val textFeature = FeatureExtractor.a(language, viewMapping)
                            val context = FeatureExtractor.c(eventName, listener.d, language)
                            // Without a text feature, no prediction runs and no history is
                            // written.
                            textFeature?.let {
                                // The input arrays hold one element each, so only results[0] is
                                // read.
                                val results = ModelManager.f(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf<FloatArray>(textFeature),
                                    arrayOf<String>(context)
                                )
                                if (results != null) {
                                    val result =
                                        results[0]
                                    // The result is recorded for the path before the "other"
                                    // check, so "other" outcomes are kept in history too.
                                    PredictionHistoryManager.a(path, result)
                                    if ("other" != result) {
                                        ViewOnClickListener.Companion
                                            .c(
                                                result,
                                                eventName,
                                                textFeature
                                            )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(ViewOnClickListener::class.java, t)
                    }
                }
            }
            1 -> {
                val scheduler = first as DefaultScheduler?
                val transportContext = second as TransportContext?
                val scheduleCallback = third as TransportScheduleCallback?
                val finalEvent = fourth as EventInternal?
                try {
                    // The backend is looked up by transportContext.b() in scheduler.c. A missing
                    // entry is logged and reported to the callback as an IllegalArgumentException
                    // instead of being thrown.
                    val backend: TransportBackend? =
                        scheduler!!.c[transportContext!!.b()]
                    if (backend == null) {
                        val m = "Transport backend '" + transportContext.b() + "' is not registered"
                        DefaultScheduler.f.warning(m)
                        scheduleCallback!!.c(
                            java.lang.IllegalArgumentException(
                                m
                            )
                        )
                    } else {
                        // The SchedulerTask carries the event returned by the backend, not
                        // finalEvent. The callback gets null only after scheduler.e.c has taken
                        // the task.
                        val result: EventInternal = backend.b(finalEvent!!)
                        scheduler.e.c(
                            SchedulerTask(0, scheduler, transportContext, result)
                        )
                        scheduleCallback!!.c(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from lookup, transform or queuing is logged and passed to the
                    // callback. Because of the !!, a null callback throws from inside this
                    // handler.
                    DefaultScheduler.f.warning(
                        "Error scheduling event " + e.message
                    )
                    scheduleCallback!!.c(e)
                }
            }
            else -> {
                // This branch is reached for every kind other than 0 and 1.
                val eventDispatcher = first as MediaSourceEventListener.EventDispatcher?
                val mediaSourceEventListener = second as MediaSourceEventListener?
                val mediaPeriodId = third as MediaSource.MediaPeriodId?
                val mediaLoadData = fourth as MediaLoadData?
                mediaSourceEventListener!!.v(
                    eventDispatcher!!.a,
                    mediaPeriodId,
                    mediaLoadData
                )
            }
        }
    }
}
