/*
 * Follows two pathways and, once the dashboard lists them, takes the device offline and taps one
 * whose lessons were never downloaded. The connection error has to show and the dashboard has to
 * stay the current destination.
 */
package com.telnezo.jp.presentation.screens.dashboard

import android.net.ConnectivityManager
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.main.HomeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Offline, a followed pathway with nothing downloaded doesn't open: the connection error shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MyPathwaysOfflineTest {
    @Before fun open() {
        AccountDriver.startServer()
        // Followed before the dashboard opens, so the first load lists them.
        AccountDriver.signedIn().myPathways += listOf(101, 102)
    }

    @After fun stop() = HomeScreens.close()

    @Test
    fun offlinePathwayWithoutDownloadsShowsTheConnectionError() {
        val main = HomeScreens.open(DashboardFragment::class.java)
        // The campaign dialog covers the dashboard until it is declined.
        until("the campaign") { shown("Spring Sale") }
        User.tap("No, Thank You")
        until("my pathways") { shown("Japanese on the Go") }
        // Dropped only after the list has loaded, so the tap is the first thing that meets the
        // offline state.
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        User.tap("Japanese on the Go")
        until("the connection error") { shown(main.getString(R.string.inet_connection_error_title)) }
        User.look()
        // Navigation never happened: the pathway did not open.
        assertEquals(R.id.dashboardFragment, HomeScreens.nav(main).currentDestination?.id)
    }
}
