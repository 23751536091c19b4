package com.telnezo.jp

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import com.google.firebase.sessions.SessionLifecycleService
import com.squareup.picasso.Picasso
import android.os.Looper
import android.provider.Settings
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The host's part that Robolectric leaves out (robolectric/robolectric#8461): a device installs the
 * manifest's content providers (App Startup, Firebase, the file provider) before the application's
 * onCreate. Robolectric uses this class in place of the manifest's application in every test.
 */
class TestInnovativeApplication : InnovativeApplication(), TestLifecycleApplication {
    override fun onCreate() {
        // Animations off, as on a test device: Robolectric's vsync moves its clock, so a screen's
        // endless Compose animation (a spinner, moving audio bars) kept the main looper running for ever.
        Settings.Global.putFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // A device binds Firebase Sessions to its own service; Robolectric hands that binding a
        // null binder (and the sessions client then fails on a background thread) unless told
        // which service answers.
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, SessionLifecycleService::class.java),
            Robolectric.setupService(SessionLifecycleService::class.java).onBind(Intent(this, SessionLifecycleService::class.java))
        )
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
            ?.sortedByDescending { it.initOrder }
            ?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        super.onCreate()
    }

    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}

    /**
     * Runs what the main looper still holds before Robolectric drops it. Compose's dispatcher
     * (AndroidUiDispatcher.Main) is one per JVM: dropped while it has a dispatch posted, it keeps
     * believing one is on its way and runs nothing again, so no later test's screen would recompose.
     */
    override fun afterTest(method: Method) {
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: Throwable) {
            // What the test left behind is no concern of the next test; it only must not stall it.
        }
        // A device's process has one application; here each test has its own, so Picasso's singleton,
        // built on this one, is dropped (the next test's Picasso provider hands it the new one).
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }
}
