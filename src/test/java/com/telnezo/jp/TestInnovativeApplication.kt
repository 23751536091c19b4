package com.telnezo.jp

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The host's part that Robolectric leaves out (robolectric/robolectric#8461): a device installs the
 * manifest's content providers (App Startup, Firebase, the file provider) before the application's
 * onCreate. Robolectric uses this class in place of the manifest's application in every test.
 */
class TestInnovativeApplication : InnovativeApplication() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
            ?.sortedByDescending { it.initOrder }
            ?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        super.onCreate()
    }
}
