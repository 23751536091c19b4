/*
 * Runs one of many unrelated deferred actions as a Runnable. The constructor stores a target and
 * an actionId, and run picks a branch by actionId, casts target to the type that branch expects,
 * and acts on it or passes it to a static helper. No state is shared between branches, so a single
 * Runnable type can stand in for each action. Several branches that touch the Facebook SDK share
 * one guard: they skip their work when CrashShieldHandler.b returns true for the owning class, and
 * they pass any Throwable to CrashShieldHandler.a instead of letting it leave run.
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.room.InvalidationTracker
import clarity.log.ProfileRequests
import clarity.profile.ProfileCallbackA
import clarity.profile.ProfileCallbackB
import clarity.profile.ProfileHost
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.firebase.installations.FirebaseInstallations
import com.telnezo.jp.core.presentation.ClosableDialog
import com.telnezo.jp.domain.purchases.SubscriptionsStore
import com.telnezo.jp.presentation.screens.download.DownloadDialogFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel.LessonPageViewModel
import com.telnezo.jp.presentation.screens.lineByLine.LineByLineFragment
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.microsoft.clarity.models.telemetry.ErrorType
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/**
 * target must already have the type that the branch for actionId casts it to. A mismatch is not
 * caught at construction; it throws ClassCastException only when run is called.
 */
class ActionRunnable(@JvmField val target: Any?, @JvmField val actionId: Int) : Runnable {
    override fun run() {
        // Ids that have no branch of their own fall through to the else branch at the end.
        when (actionId) {
            0 -> {
                val callback = target as ProfileHost
                run {
                    // The error type starts as EventProcessing. Both callbacks receive the same
                    // two Ref holders, so each can see what the other stores in errorType or
                    // value.
                    val errorType = Ref.ObjectRef<ErrorType>().apply { element = ErrorType.EventProcessing }
                    val value = Ref.ObjectRef<Any?>()
                    ProfileRequests.JsEvaluator.b(ProfileCallbackA(callback, errorType, value), false, ProfileCallbackB(callback,errorType,value), null)
                }
            }
            1 -> {
                val view = target as RippleHostView
                view.a?.setState(RippleHostView.g)
                view.d = null
            }
            // Nothing wraps this call, so an exception thrown by i leaves run directly.
            2 -> TextInputServiceAndroid.i(target as TextInputServiceAndroid)
            4 -> {
                val transitioningViews = target as ArrayList<View>
                FragmentTransition.c(4, transitioningViews)
            }
            5 -> Fragment.e(target as Fragment)
            6 -> {
                val tracker = target as InvalidationTracker
                // All three steps hold the lock on tracker.n. Other code that synchronizes on the
                // same object sees h reset, j updated and i closed as a whole, never partway.
                synchronized(tracker.n) {
                    tracker.h = false
                    tracker.j.d()
                    val closeable = tracker.i
                    // The safe call skips a null i, so this step does not throw when there is
                    // nothing to close.
                    closeable?.close()
                }
            }
            7 -> {
                val reason = target as FlushReason
                // The flush runs only when CrashShieldHandler.b is false for AppEventQueue. A
                // failure goes to CrashShieldHandler.a instead of propagating out of run.
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.d(reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            8 -> AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            9 -> {
                // Here target is a nullable String that becomes the first segment of the Graph
                // path built below.
                val deviceSessionID = target as String?
                if (!CrashShieldHandler.b(CodelessManager::class.java)) {
                    try {
                        val bundle = Bundle()
                        val identifiers = AttributionIdentifiers.Companion.a(FacebookSdk.a())
                        // extinfo is a JSON array with fixed positions: device model, the
                        // identifier from AttributionIdentifiers or an empty string, the constant
                        // 0, a 1 or 0 flag from AppEventUtility.c, and language_country. Each slot
                        // is filled even when its value is missing, so later positions never
                        // shift.
                        val extInfoArray = JSONArray()
                        val model = Build.MODEL
                        extInfoArray.put(model ?: "")
                        if (identifiers?.a() != null) {
                            extInfoArray.put(identifiers.a())
                        } else {
                            extInfoArray.put("")
                        }
                        extInfoArray.put("0")
                        extInfoArray.put(if (AppEventUtility.c()) "1" else "0")
                        var locale: Locale? = null
                        // Reading the locale through the SDK context can fail. Any Exception
                        // leaves locale null and the default locale is used instead, so the last
                        // slot is always filled; for a US English device it reads en_US.
                        try {
                            locale = FacebookSdk.a().resources.configuration.locale
                        } catch (e: Exception) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        extInfoArray.put(locale!!.language + "_" + locale.country)
                        val extInfo = extInfoArray.toString()
                        bundle.putString("device_session_id", CodelessManager.a())
                        bundle.putString("extinfo", extInfo)
                        // Locale.US keeps the path independent of the device locale. For a session
                        // id of abc, the path is abc/app_indexing_session.
                        val path = String.format(Locale.US, "%s/app_indexing_session", deviceSessionID)
                        // Ask the Graph API whether app indexing is enabled
                        val response = GraphRequest(null, path, bundle, HttpMethod.POST, null).c().b
                        val indexingEnabled = CodelessManager.g
                        // A null response, or a response without the is_app_indexing_enabled
                        // field, counts as false. This leaves g false and takes the branch that
                        // clears e.
                        indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                        if (!indexingEnabled.get()) {
                            CodelessManager.e = null
                        } else {
                            CodelessManager.d?.c()
                        }
                        // h is reset after both the enabled and disabled outcomes. It is not reset
                        // when an exception jumps to the catch below.
                        CodelessManager.h = false
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(CodelessManager::class.java, e)
                    }
                }
            }
            10 -> {
                val matcher = target as CodelessMatcher
                if (!CrashShieldHandler.b(CodelessMatcher::class.java)) {
                    try {
                        matcher.b()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(CodelessMatcher::class.java, e)
                    }
                }
            }
            11 -> {
                val observer = target as ViewObserver
                if (!CrashShieldHandler.b(ViewObserver::class.java)) {
                    try {
                        // The activity is read through get() twice. If either read yields null, or
                        // no root view is found, the scan is skipped and no listeners are
                        // attached.
                        val activityReference = observer.a
                        try {
                            val rootView = AppEventUtility.b(activityReference.get() as Activity?)
                            val activity = activityReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (child in SuggestedEventViewHierarchy.a(rootView) as List<View>) {
                                    // Views for which SensitiveUserDataUtils.b returns true are
                                    // skipped before their text is read.
                                    if (SensitiveUserDataUtils.b(child)) {
                                        continue
                                    }
                                    // Only views with a non-empty text of at most 300 characters get a listener
                                    val text = SuggestedEventViewHierarchy.d(child)
                                    // For example, a label of 12 characters gets a listener, while
                                    // an empty label or one of 301 characters does not.
                                    if (text.length > 0 && text.length <= 300) {
                                        // The activity's local class name is read inside the loop
                                        // for each qualifying view and passed with the child and
                                        // root view to ViewOnClickListener.Companion.b.
                                        val localClassName = activity.localClassName
                                        ViewOnClickListener.Companion.b(child, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ViewObserver::class.java, e)
                    }
                }
            }
            12 -> FacebookWebFallbackDialog.g(target as FacebookWebFallbackDialog)
            13 -> {
                val callback = target as FetchedAppGateKeepersManager.Callback
                callback.a()
            }
            14 -> {
                // Nothing is run for this callback; it is only checked to be present
                target as FetchedAppSettingsManager.FetchedAppSettingsCallback
            }
            15 -> FileLruCache.a(target as FileLruCache)
            16 -> (target as DeviceAuthDialog).r()
            17 -> {
                val popup = target as ToolTipPopup
                // This uses the same guard as the other SDK branches, applied to ToolTipPopup.
                if (!CrashShieldHandler.b(ToolTipPopup::class.java)) {
                    try {
                        popup.a()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ToolTipPopup::class.java, e)
                    }
                }
            }
            18 -> {
                val initializer = target as WorkInitializer
                val criticalSection = androidx.core.view.inputmethod.a_2(initializer, 9)
                initializer.d.c(criticalSection)
            }
            19 -> {
                val collector = target as DefaultAnalyticsCollector
                val eventTime = collector.x()
                // The same eventTime is passed both directly and inside the a_2 object built with
                // 3, so both arguments refer to one moment.
                collector.H(eventTime, 1028, com.google.android.exoplayer2.analytics.a_2(3, eventTime))
                collector.f.e()
            }
            22 -> (target as FirebaseInstallations).d(false)
            // From here on, each branch only forwards target to a static helper on its own class,
            // so the behaviour of these actions lives in those helpers.
            23 -> ClosableDialog.runCloseLambda(target as ClosableDialog)
            24 -> SubscriptionsStore.reconnectBilling(target as SubscriptionsStore)
            25 -> DownloadDialogFragment.refreshItemsOnUi(target as DownloadDialogFragment)
            26 -> LessonSliderFragment.notifyAdapterChanged(target as LessonSliderFragment)
            27 -> LessonPageViewModel.runCheckPlaybackPosition(target as LessonPageViewModel)
            28 -> LineByLineFragment.onShortAudioFinished(target as LineByLineFragment)
            else -> MyTeacherActivity.onCreateStartup(target as MyTeacherActivity)
        }
    }

}
