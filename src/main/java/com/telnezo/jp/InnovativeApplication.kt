/*
 * Builds and caches the Dagger dependency graph, installs a process-wide crash handler and tracks
 * whether the app is in the foreground. The component getter builds ApplicationComponent on
 * demand, and studyingTimer, language and buildSettings keep objects taken from it until
 * refreshDependencies drops them and rebuilds the graph. onCreate publishes instance before
 * installing the crash handler, which reads it, and registers with ProcessLifecycleOwner so
 * onStart and onStop flip isInBackground and forward FOREGROUND or BACKGROUND events.
 */
package com.telnezo.jp

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.cache.memory.CacheController
import com.telnezo.jp.core.data.cache.memory.CacheControllerImpl
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.di.ApplicationComponent
import com.telnezo.jp.di.ApplicationModule
import com.telnezo.jp.di.DaggerApplicationComponent
import com.telnezo.jp.domain.ilEvents.ILEvent
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimer
import com.telnezo.jp.presentation.screens.login.SignInActivity
import com.telnezo.jp.presentation.views.toolbar.ToolbarConstructor
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.simple_audio_player.di.AudioPlayerComponent
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.Log

open class InnovativeApplication : CoreApplication(), DefaultLifecycleObserver {

    /**
     * Null until component is first read and again after refreshDependencies; the lifecycle
     * callbacks read it directly, so they never force a build.
     */
    private var appComponent: ApplicationComponent? = null

    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    var isInBackground: Boolean = false
        private set

    private var langForProducts = ""
    private var studyingTimerRef: StudyingTimer? = null
    private var languageRef: Language? = null
    private var buildSettingsRef: BuildSettings? = null
    /**
     * Cached from the current component; refreshDependencies clears it, so the next read takes the
     * object from the rebuilt graph.
     */
    val studyingTimer: StudyingTimer
        get() = studyingTimerRef ?: component.studyingTimer.also { studyingTimerRef = it }
    val fontsManager: FontsManagerImpl by lazy { FontsManagerImpl(this) }
    val language: Language
        get() = languageRef ?: component.language.also { languageRef = it }
    /**
     * A new ToolbarConstructor on every read, built from the current language and the shared fonts
     * manager.
     */
    val toolbarConstructor: ToolbarConstructor
        get() = ToolbarConstructor(language, fontsManager)
    val cacheController: CacheController = CacheControllerImpl(480)
    val buildSettings: BuildSettings
        get() = buildSettingsRef ?: component.buildSettings.also { buildSettingsRef = it }

    private fun createHandlerForUncaughtExceptions() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Logs the crash, opens sign-in on an unauthorized API error, then delegates to the previous handler
        defaultHandler = Thread.UncaughtExceptionHandler { thread: Thread, exception: Throwable ->
            exception.printStackTrace()
            Log.logException("Unhandled exception: " + exception.message, exception)
            // Only a 401 from an API request opens sign-in; FLAG_ACTIVITY_NEW_TASK is needed
            // because the activity is started from the application context.
            if (exception is CloudRepository.ApiRequestException && exception.errorCode == 401) {
                startActivity(Intent(instance, SignInActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            previousHandler?.uncaughtException(thread, exception)
        }
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    // Built on first access and rebuilt after refreshDependencies() clears it
    val component: ApplicationComponent
        get() {
            if (appComponent == null) {
                appComponent = DaggerApplicationComponent.builder()
                    .coreComponent(CoreApplication.instance.coreComponent)
                    .audioPlayerComponent(AudioPlayerComponent.get())
                    .applicationModule(ApplicationModule(this))
                    .build()
            }
            return appComponent!!
        }

    override fun onCreate() {
        super<CoreApplication>.onCreate()
        AppCompatDelegate.setDefaultNightMode(component.preferences.darkModeSettings)
        Log.info("Application: onCreate")

        // Set before the handler is installed, because the handler reads instance to build its
        // Intent.
        instance = this
        createHandlerForUncaughtExceptions()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)

        // Process-level lifecycle, so onStart and onStop fire when the whole app enters or leaves
        // the foreground, not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        instance.component.savedRequestSendersManager.setup()
        instance.component.preferences.increaseNumberOfStarts()
        EmojiCompat.init(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        isInBackground = false
        appComponent?.iLEventsOwner?.onEvent(ILEvent.FOREGROUND)
    }

    override fun onStop(owner: LifecycleOwner) {
        isInBackground = true
        appComponent?.iLEventsOwner?.onEvent(ILEvent.BACKGROUND)
    }

    override fun refreshDependencies() {
        super.refreshDependencies()
        // Reading studyingTimer here builds it from the old graph if it was never read, and stops
        // it before the graph is dropped.
        studyingTimer.stop()
        studyingTimerRef = null
        languageRef = null
        buildSettingsRef = null
        appComponent = null
        // Rebuilds the graph at once rather than on the next read, before MediaRepository
        // refreshes.
        component
        MediaRepository.refresh()
    }

    fun updateProductList(language: Language) {
        // Keeps the stored name when the new name contains it, e.g. stored "EN" and new "EN_US";
        // otherwise, or when nothing is stored yet, the new name replaces it.
        if (langForProducts.isEmpty() || !language.name.contains(langForProducts)) {
            langForProducts = language.name
        }
    }

    companion object {
        /**
         * Renames the JVM getter so it does not clash with the getInstance function below.
         */
        @get:JvmName("instance")
        lateinit var instance: InnovativeApplication
            private set

        /**
         * The same instance, for the callers that ask for it the Java way.
         */
        @JvmStatic
        fun getInstance(): InnovativeApplication = instance
    }
}
