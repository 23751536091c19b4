package com.telnezo.jp.presentation.screens.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.User
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The home-part job tests' hands on MainActivity: open a screen as the app does, tap what shows. */
object HomeScreens {
    private val opened = mutableListOf<ActivityController<MainActivity>>()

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
}
