package com.telnezo.jp

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part that Robolectric leaves out (robolectric/robolectric#8461): a device installs the
 * manifest's content providers (App Startup, Firebase, the file provider) before the application's
 * onCreate. Robolectric uses this class in place of the manifest's application in every test.
 */
class TestInnovativeApplication : InnovativeApplication() {
    override fun onCreate() {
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
}
