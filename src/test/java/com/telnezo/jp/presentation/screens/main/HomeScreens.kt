package com.telnezo.jp.presentation.screens.main

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.User
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The home-part job tests' hands on MainActivity: open a screen as the app does, tap what shows. */
object HomeScreens {
    /** The screens a test opened, to pause or close. */
    val opened = mutableListOf<ActivityController<MainActivity>>()

    /** MainActivity opened on [fragment] as MainActivity.start does. */
    fun <T : Fragment> open(fragment: Class<T>, args: Bundle = Bundle()): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.intent(AccountDriver.app, fragment, args))
            .also { opened += it }.setup().get()
            .also { AccountDriver.settle() }

    /** Closes the screens a test opened (their view models drop the screens' cached components), then the server. */
    fun close() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        AccountDriver.stopServer()
    }

    fun nav(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A finger on the shown view or Compose text [text] (inside [within], where another view has the same text). */
    fun click(text: String, within: View? = null) = User.tap(text, within)

    /**
     * The side-menu row [title] of [main], the menu opened by the More tab unless it is still open (its slides run
     * as the frames Robolectric doesn't draw would); [look]: the open menu is looked at.
     */
    fun menuRow(main: MainActivity, title: String, look: Boolean = false) {
        val drawer = main.requireViewById<DrawerLayout>(R.id.drawer_layout)
        val menu = drawer.getChildAt(1)
        if (!drawer.isDrawerOpen(GravityCompat.START)) User.tap("More")
        AccountDriver.until("the side menu") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) && menu.isShown && menu.x == 0f }
        // The slide's end (posted by its last frame) runs, else the menu still takes the next touch as a drag.
        AccountDriver.settle()
        if (look) User.look()
        // The row of the side menu, not the tab of the same name under it.
        User.tap(title, within = menu)
        // The menu slides out as the row's screen opens.
        slideOut(main)
    }

    /** The side menu's closing slide runs to its end (while it runs, the menu counts as open and takes a touch as a drag). */
    fun slideOut(main: MainActivity) {
        val drawer = main.requireViewById<DrawerLayout>(R.id.drawer_layout)
        repeat(20) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }
}
